/*
 * Holds two public non-final int ID constants, 0x7f100001 and 0x7f100002.
 */
package com.manager.money;

 public abstract class MipmapResources {

	public static int ic_launcher = 0x7f100001;
	public static int ic_launcher_round = 0x7f100002;

}
