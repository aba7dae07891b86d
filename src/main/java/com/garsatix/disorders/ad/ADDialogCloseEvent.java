/*
 * Empty event that AdActivity and AdFragment handle by clearing their isShowDialog flag.
 */
package com.garsatix.disorders.ad;

public class ADDialogCloseEvent {
    public ADDialogCloseEvent() {
    }
}
