/*
 * Reads a page title from the TemplateNode a fragment carries in its arguments under
 * BlankFragmentTemplate.ARG_NODE.
 */
package com.privetix.universaltemplate.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.privetix.universaltemplate.domain.model.TemplateNode;
import com.privetix.universaltemplate.show.fragment.BlankFragmentTemplate;

/**
 * The title of a page: that of the template node it was made from.
 */
public final class FragmentTitles {

    private FragmentTitles() {
    }

    public static CharSequence getTitle(Fragment fragment) {
        Bundle args = fragment.getArguments();
        // A fragment with no arguments or no such entry gives a null title, not an exception; the
        // cast assumes the stored parcelable is a TemplateNode.
        TemplateNode node = args == null ? null : (TemplateNode) args.getParcelable(BlankFragmentTemplate.ARG_NODE);
        return node == null ? null : node.getTitle();
    }
}
