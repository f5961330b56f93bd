// Stand-in for the Bukkit API: the potion effects the plug-in removes.
package org.bukkit.potion;

public enum PotionEffectType { BLINDNESS, SPEED }
