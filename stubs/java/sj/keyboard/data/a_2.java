// Stands in for the emoticon keyboard library's EmoticonEntity (icon and inserted text).
package sj.keyboard.data;

public class a_2 {
    private final String iconUri;
    private final String content;

    public a_2(String iconUri, String content) {
        this.iconUri = iconUri;
        this.content = content;
    }

    public String a() {
        return iconUri;
    }

    public String b() {
        return content;
    }
}
