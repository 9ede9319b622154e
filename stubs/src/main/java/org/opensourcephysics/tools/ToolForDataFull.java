// Stand-in for the OSP ToolForDataFull: the full data tool, which this model never opens.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {}
