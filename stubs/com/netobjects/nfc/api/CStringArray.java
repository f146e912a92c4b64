// Stand-in for the host page designer's component API: a list of strings the host reads back.
package com.netobjects.nfc.api;

import java.util.ArrayList;

public class CStringArray extends ArrayList<String>
{
	public void Set(String s) { add(s); }
}
