// Stands in for the emoticon keyboard library's ImageBase (icon URI schemes).
package sj.keyboard.utils.imageloader;

public interface ImageBase {
    enum Scheme {
        DRAWABLE("drawable");

        private final String prefix;

        Scheme(String scheme) {
            prefix = scheme + "://";
        }

        public String toUri(String path) {
            return prefix + path;
        }

        /** The path of a URI of this scheme, or null for another scheme. */
        public String crop(String uri) {
            // Another scheme gives null in this stub, unlike the library's crop, which throws
            // IllegalArgumentException.
            return uri != null && uri.startsWith(prefix) ? uri.substring(prefix.length()) : null;
        }
    }
}
