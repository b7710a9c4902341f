// Stand-in for the EJS runtime's video capture helper: nothing in this project records video.
package org.colos.ejs.library.utils;

public class VideoUtilClass {}
