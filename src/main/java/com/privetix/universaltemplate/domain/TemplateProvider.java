/*
 * One shared instance builds fragments by class name through Fragment.instantiate, so any fragment
 * class with a public no-argument constructor can be named.
 */
package com.privetix.universaltemplate.domain;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.privetix.universaltemplate.domain.model.TemplateNode;
import com.privetix.universaltemplate.show.fragment.BlankFragmentTemplate;

/**
 * Makes the fragment of a template node: the one its data names, else a template list; the node
 * goes along as argument "templateNode".
 */
public class TemplateProvider {

    private static final TemplateProvider instance = new TemplateProvider();

    public static TemplateProvider getInstance() {
        return instance;
    }

    public Fragment produceFragment(Activity activity, TemplateNode node) {
        Bundle args = new Bundle();
        args.putParcelable(BlankFragmentTemplate.ARG_NODE, node);
        // A null fragment name falls back to BlankFragmentTemplate, which reads the node back from
        // ARG_NODE.
        String name = node.getFragment() != null ? node.getFragment() : BlankFragmentTemplate.class.getName();
        return Fragment.instantiate(activity, name, args);
    }
}
