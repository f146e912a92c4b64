// Stand-in for the host page designer's component API: a message box (only constructed by the component).
package com.netobjects.nfc.api;

public class DMessageBox {}
