// Stand-in for the OSP ToolForData: the data tool of a model, which this model never opens.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData dataTool) { tool = dataTool; }
}
