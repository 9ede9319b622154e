// Stand-in for the EJS library's HtmlPageInfo: one description page in one locale.
package org.colos.ejs.library.utils;

public record HtmlPageInfo(LocaleItem localeItem, String title, String link) {
  public LocaleItem getLocaleItem() { return localeItem; }
}
