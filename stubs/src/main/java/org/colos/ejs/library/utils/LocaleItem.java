// Stand-in for the EJS library's LocaleItem: a locale by name, "_default_" for the default one.
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  public static LocaleItem getLocaleItem(String name) { return name == null ? null : new LocaleItem(name); }

  public boolean isDefaultItem() { return "_default_".equals(name); }

  public Locale getLocale() { return isDefaultItem() ? Locale.ROOT : Locale.forLanguageTag(name.replace('_', '-')); }

  public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).name.equals(name); }

  public int hashCode() { return name.hashCode(); }
}
