package com.lorlero.spi;

/**
 * Describes a service that needs to be initialised on launch.
 * 
 */
public interface Deployable
{
	/**
	 * Initialises a process or service
	 */
	public void deploy();
}
