// Stand-in for the host page designer's component API: a page layout holding the objects dropped on it, in order.
package com.netobjects.nfc.api;

import java.util.ArrayList;

public class DLayout extends ArrayList<DDrawPicture>
{
	public void AddObject(DDrawPicture picture) { add(picture); }
}
