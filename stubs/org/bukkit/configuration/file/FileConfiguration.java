package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API: a YAML config whose dotted paths are nested sections; a read falls
 * back to the defaults, and a null value or default leaves no value.
 */
@SuppressWarnings("unchecked")
public class FileConfiguration{

	Map<String, Object> values = new LinkedHashMap<String, Object>(), defaults = new LinkedHashMap<String, Object>();
	boolean copyDefaults;

	public FileConfiguration options(){
		return this;
	}

	/** When true, saving also writes the defaults that the values lack. */
	public void copyDefaults(boolean copy){
		copyDefaults = copy;
	}

	public void addDefault(String path, Object value){
		put(defaults, path, value);
	}

	public void set(String path, Object value){
		put(values, path, value);
	}

	public Object get(String path){
		Object o = find(values, path);
		return o!=null ? o : find(defaults, path);
	}

	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path){
		Object o = get(path);
		return o==null ? null : o.toString();
	}

	public List<String> getStringList(String path){
		List<String> list = new ArrayList<String>();
		if(get(path) instanceof List){
			for(Object o: (List<?>) get(path)){
				list.add(String.valueOf(o));
			}
		}
		return list;
	}

	/** An item is saved as its type and display name, and read back from them. */
	public ItemStack getItemStack(String path){
		Object o = get(path);
		if(!(o instanceof Map)){
			return o instanceof ItemStack ? (ItemStack) o : null;
		}
		ItemStack item = new ItemStack(Material.valueOf(String.valueOf(((Map<?, ?>) o).get("type"))));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName((String) ((Map<?, ?>) o).get("name"));
		item.setItemMeta(meta);
		return item;
	}

	/** Reads the file again (no file: no values); text that is not YAML throws. */
	public void load(File file){
		try{
			// A missing file gives no values here, unlike Bukkit, whose load throws
			// FileNotFoundException.
			Object o = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
			values = o==null ? new LinkedHashMap<String, Object>() : (Map<String, Object>) plain(o);
		}catch(IOException e){
			// Errors come out unchecked here, while Bukkit's load declares IOException and
			// InvalidConfigurationException.
			throw new UncheckedIOException(e);
		}
	}

	public void save(File file){
		if(copyDefaults){
			merge(defaults, values);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try{
			Files.write(file.toPath(), new Yaml(options).dump(plain(values)).getBytes(StandardCharsets.UTF_8));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	/** Copies sections with text keys, items as their type and display name. */
	static Object plain(Object o){
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		if(o instanceof ItemStack){
			m.put("type", ((ItemStack) o).getType().name());
			if(((ItemStack) o).hasItemMeta()){
				m.put("name", ((ItemStack) o).getItemMeta().getDisplayName());
			}
		}else if(o instanceof Map){
			for(Map.Entry<?, ?> e: ((Map<?, ?>) o).entrySet()){
				m.put(String.valueOf(e.getKey()), plain(e.getValue()));
			}
		}else{
			return o;
		}
		return m;
	}

	/** Adds what "from" holds and "to" lacks, never replacing a value of "to". */
	static void merge(Map<String, Object> from, Map<String, Object> to){
		for(Map.Entry<String, Object> e: from.entrySet()){
			Object v = to.get(e.getKey());
			if(v==null){
				to.put(e.getKey(), v = e.getValue() instanceof Map ? new LinkedHashMap<String, Object>() : e.getValue());
			}
			if(e.getValue() instanceof Map&&v instanceof Map){
				merge((Map<String, Object>) e.getValue(), (Map<String, Object>) v);
			}
		}
	}

	static Object find(Map<String, Object> m, String path){
		Object o = m;
		for(String k: path.split("\\.")){
			o = o instanceof Map ? ((Map<?, ?>) o).get(k) : null;
		}
		return o;
	}

	static void put(Map<String, Object> m, String path, Object value){
		String[] k = path.split("\\.");
		for(int i=0;i<k.length-1;i++){
			if(!(m.get(k[i]) instanceof Map)){
				m.put(k[i], new LinkedHashMap<String, Object>());
			}
			m = (Map<String, Object>) m.get(k[i]);
		}
		if(value==null){
			m.remove(k[k.length-1]);
		}else{
			m.put(k[k.length-1], value);
		}
	}
}
