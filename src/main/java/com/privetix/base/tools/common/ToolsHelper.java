package com.privetix.base.tools.common;

/** Base-library tools handed to screens by injection; the screens call none of its members yet. */
public class ToolsHelper {
}
