// Stand-in for the EJS runtime's translator (the real library is not served by any registry).
package org.colos.ejs.library.utils;

/** No translation is shipped, so every text keeps its default. */
public class TranslatorUtil {
  public String translateString(String key, String defaultValue) { return defaultValue; }
}
