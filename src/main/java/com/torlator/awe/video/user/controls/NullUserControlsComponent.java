/*
 * Implements UserControlsComponent without any members of its own, adding no behavior.
 */
package com.torlator.awe.video.user.controls;

public class NullUserControlsComponent implements UserControlsComponent {
}
