package com.privetix.xifenapp.inject.component;

/**
 * Injects the screens of one activity.
 */
public interface ActivityComponent {
}
