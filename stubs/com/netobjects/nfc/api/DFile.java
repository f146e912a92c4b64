// Stand-in for the host page designer's component API: file helpers.
package com.netobjects.nfc.api;

import java.io.File;

public class DFile
{
	public String GetPathChar() { return File.separator; }
}
