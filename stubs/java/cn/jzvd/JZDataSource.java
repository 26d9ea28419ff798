/*
 * Stand-in for the JZ video player (cn.jzvd, built on the old support library, which doesn't run
 * here): what a player plays, one address (under a name) or several, the current one by index.
 */
package cn.jzvd;

import java.util.LinkedHashMap;

public class JZDataSource {
    public LinkedHashMap<String, Object> urlsMap = new LinkedHashMap<>();
    public int currentUrlIndex;
    public String title = "";

    public JZDataSource(String url) {
        urlsMap.put("URL_KEY_DEFAULT", url);
    }

    public JZDataSource(String url, String title) {
        this(url);
        this.title = title;
    }

    public Object getCurrentUrl() {
        int i = 0;
        for (Object url : urlsMap.values()) {
            if (i++ == currentUrlIndex) {
                return url;
            }
        }
        return null;
    }

    /** The name of the current address. */
    public Object getCurrentKey() {
        return getKeyFromDataSource(currentUrlIndex);
    }

    public String getKeyFromDataSource(int index) {
        int i = 0;
        for (String key : urlsMap.keySet()) {
            if (i++ == index) {
                return key;
            }
        }
        return null;
    }
}
