/*
 * Holds three version values as strings in public static, non-final fields that any code may
 * reassign.
 */
package unnamed;

/**
 * 
 * 与版本相关的信息
 *
 */
public final class VersionInfo {

	/** 当前版本号 **/
	public static String versionName 	= "4.70.0.0002";						
	public static String versionCode 	= "4700";
	public static String buildCode 		= "040700";
}
