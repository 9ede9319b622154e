// Stand-in for the EJS library's VideoUtilClass: video capture, which this model does not use.
package org.colos.ejs.library.utils;

public class VideoUtilClass {}
