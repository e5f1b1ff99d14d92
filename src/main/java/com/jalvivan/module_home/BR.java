package com.jalvivan.module_home;

/**
 * Binding variable ids of this module: the app-wide set, shared with the other modules.
 */
public class BR extends com.galtalio.module_telepormpter.BR {
}
