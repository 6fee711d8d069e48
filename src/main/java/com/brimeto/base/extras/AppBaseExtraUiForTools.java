package com.brimeto.base.extras;

/**
 * The route keys and titles of the tools, and the tool catalogue.
 */
public class AppBaseExtraUiForTools {
}
