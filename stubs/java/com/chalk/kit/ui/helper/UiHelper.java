// Stand-in for the outside utility kit (com.chalk): UI helper, injected into screens that call none of its members.
package com.chalk.kit.ui.helper;

public class UiHelper {
}
