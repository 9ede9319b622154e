// Stand-in for the EJS library's TranslatorResourceUtil: a model's texts from its ResourceBundle.
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String baseName;

  public TranslatorResourceUtil(String baseName) { this.baseName = baseName; }

  public String translate(LocaleItem item, String key, String defaultValue) {
    try { return ResourceBundle.getBundle(baseName, item.getLocale()).getString(key); }
    catch (MissingResourceException exc) { return defaultValue; }
  }
}
