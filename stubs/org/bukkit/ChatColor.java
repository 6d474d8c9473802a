package org.bukkit;

/** Stand-in for the Bukkit API: colour and format codes behind the section sign. */
public final class ChatColor{

	static final String CODES = "0123456789abcdefklmnorABCDEFKLMNOR";

	public static String translateAlternateColorCodes(char alt, String s){
		char[] b = s.toCharArray();
		for(int i=0;i<b.length-1;i++){
			if(b[i]==alt&&CODES.indexOf(b[i+1])>-1){
				b[i] = '\u00a7';
				b[i+1] = Character.toLowerCase(b[i+1]);
			}
		}
		return new String(b);
	}

	public static String stripColor(String s){
		return s.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}
}
