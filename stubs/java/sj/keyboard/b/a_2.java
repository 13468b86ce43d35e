// Stands in for the emoticon keyboard library's emoticon click listener.
package sj.keyboard.b;

public interface a_2 {
    void a(Object item, int actionType, boolean isDelBtn);
}
