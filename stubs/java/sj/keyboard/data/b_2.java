// Stands in for the emoticon keyboard library's EmoticonPageSetEntity and its builder.
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;

/** A set of emoticon pages cut from one list, line by row per page. */
public class b_2<T> {
    public final List<EmoticonPageEntity> pages;
    public final boolean showIndicator;
    public final String iconUri;

    b_2(List<EmoticonPageEntity> pages, boolean showIndicator, String iconUri) {
        this.pages = pages;
        this.showIndicator = showIndicator;
        this.iconUri = iconUri;
    }

    public static class a_2<T> {
        private int line;
        private int row;
        private ArrayList<? extends T> emoticons = new ArrayList<>();
        private sj.keyboard.b.d<EmoticonPageEntity> factory;
        private EmoticonPageEntity.DelBtnStatus delBtnStatus;
        private boolean showIndicator = true;
        private String iconUri;

        public a_2<T> a(int line) {
            this.line = line;
            return this;
        }

        public a_2<T> b(int row) {
            this.row = row;
            return this;
        }

        public a_2<T> a(ArrayList<? extends T> emoticons) {
            this.emoticons = emoticons;
            return this;
        }

        public a_2<T> a(sj.keyboard.b.d<EmoticonPageEntity> factory) {
            this.factory = factory;
            return this;
        }

        public a_2<T> a(EmoticonPageEntity.DelBtnStatus delBtnStatus) {
            this.delBtnStatus = delBtnStatus;
            return this;
        }

        public a_2<T> a(boolean showIndicator) {
            this.showIndicator = showIndicator;
            return this;
        }

        public a_2<T> a(String iconUri) {
            this.iconUri = iconUri;
            return this;
        }

        public b_2<T> a() {
            int perPage = line * row - (delBtnStatus == EmoticonPageEntity.DelBtnStatus.LAST ? 1 : 0);
            List<EmoticonPageEntity> pages = new ArrayList<>();
            for (int from = 0; from < emoticons.size(); from += perPage) {
                List<? extends T> items = emoticons.subList(from, Math.min(from + perPage, emoticons.size()));
                pages.add(new EmoticonPageEntity(line, row, items, delBtnStatus, factory));
            }
            return new b_2<>(pages, showIndicator, iconUri);
        }
    }
}
