// Stand-in for the host page designer's component API: a picture on a page and the HTML written around it.
package com.netobjects.nfc.api;

import java.io.File;
import java.net.URISyntaxException;

public class DDrawPicture
{
	private static int count;
	private final String name = "Picture" + ++count;
	private String imageFile, htmlBefore = "", htmlBetween = "", htmlAfter = "";
	private int left, top, right, bottom;

	// The component's codebase: the folder holding its classes and rollover.gif.
	public static String getCodeBase()
	{
		try
		{
			return new File(DDrawPicture.class.getResource("/rollover.gif").toURI()).getParent() + File.separator;
		}
		catch (URISyntaxException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public void setImageFile(String file) { imageFile = file; }

	public String getImageFile() { return imageFile; }

	public void SetPositionRect(int left, int top, int right, int bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public void SetSize(int width, int height)
	{
		right = left + width;
		bottom = top + height;
	}

	public DRect getObjectRect() { return new DRect(left, top, right, bottom); }

	public String getName() { return name; }

	public void setHTMLBefore(String html) { htmlBefore = html; }

	public String getHTMLBefore() { return htmlBefore; }

	public void setHTMLBetween(String html) { htmlBetween = html; }

	public String getHTMLBetween() { return htmlBetween; }

	public void setHTMLAfter(String html) { htmlAfter = html; }

	public String getHTMLAfter() { return htmlAfter; }

	// Display settings of the host's renderer, which this stand-in does not have.
	public void SetStyle(int style, int value) {}

	public void setStretch(int stretch) {}

	public void setUsePictureText(boolean use) {}

	public void Invalidate(boolean erase) {}
}
