// Stand-in for the host page designer's component API: reads an image file's pixel size.
package com.netobjects.nfc.api;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

public class DImage
{
	private String file;

	public void setImageFile(String file) { this.file = file; }

	public DSize getSize()
	{
		try
		{
			var image = ImageIO.read(new File(file));
			return new DSize(image.getWidth(), image.getHeight());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
