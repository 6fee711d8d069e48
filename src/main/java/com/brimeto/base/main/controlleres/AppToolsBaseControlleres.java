package com.brimeto.base.main.controlleres;

/**
 * Base of the tool screens' controllers.
 */
public class AppToolsBaseControlleres {
}
