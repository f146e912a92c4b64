/*
 * Tests the picture rollover component by driving it the way the host does. Before each test it is
 * installed and dropped on a layout. Property values are handed over as temporary assets through
 * PropertyListener, and the HTML left on the dropped picture is read back after publishing. The
 * asset store, layout and change counter live for one test, so each test sets its properties
 * before it publishes or finalizes. Images are real PNG files in a temporary folder so their pixel
 * sizes can be read.
 */
package Rollover;

import static org.junit.Assert.*;

import com.netobjects.nfc.api.*;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class Rollover_2Test
{
	/**
	 * Each test gets a fresh folder, so every test can reuse the same file names a.png, b.png and
	 * c.png.
	 */
	@Rule public TemporaryFolder folder = new TemporaryFolder();

	Rollover_2 app = new Rollover_2();
	DAssetManager assets = new DAssetManager();
	DLayout layout = new DLayout();
	int changes;
	/**
	 * Counts the component's OnPropertyChanged calls; the initial image test expects 2 after
	 * setting that property twice.
	 */
	IDInspector inspector = propIndex -> changes++;

	@Before public void installAndDrop()
	{
		app.onInstall(assets, DDrawPicture.getCodeBase());
		// Drop flag 1 marks a completed drop; a later test checks that flag 0 adds no second
		// picture.
		app.onDrop(layout, new DRect(10, 20, 30, 40), 1);
	}

	String image(String name, int width, int height) throws Exception
	{
		File file = folder.newFile(name);
		// A blank RGB image is enough, since only its width and height are read back.
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
		return file.getPath();
	}

	// Hands a value over as the host's inspector does, as a new temporary asset; answers its id.
	int set(String property, String location, String type, String target)
	{
		// The stub store hands out ids 1, 2, 3 and so on; the id goes over as a decimal string,
		// and Get 0 means set.
		int temp = assets.AddAsset(location, type, target);
		app.PropertyListener(property, String.valueOf(temp), 0, 0, inspector);
		return temp;
	}

	/**
	 * Get 1 asks for the current value, which is an asset id as text; its location is then looked
	 * up, giving null once that asset is removed.
	 */
	String get(String property) { return assets.GetAssetLocation(Integer.parseInt(app.PropertyListener(property, "", 1, 0, null)), 1, 1); }

	// Sets all three images and a link with a target frame; answers the image files.
	String[] setAll() throws Exception
	{
		// The initial image is 64 by 32 and the others 8 by 6, so a resize to the initial image
		// shows in the picture size.
		String[] files = {image("a.png", 64, 32), image("b.png", 8, 6), image("c.png", 8, 6)};
		set("Initial image", files[0], "Image", "/");
		set("   Mouse over image", files[1], "Image", "/");
		set("   Mouse out image", files[2], "Image", "/");
		set("Link URL", "page2.html", "Link", "main");
		return files;
	}

	String publish()
	{
		app.onPublish(assets, 1);
		DDrawPicture picture = layout.get(0);
		// Rebuilds the tag without src or size, so only HTML written by the component is compared.
		return picture.getHTMLBefore() + "<img " + picture.getHTMLBetween() + ">" + picture.getHTMLAfter();
	}

	// The script lines that preload the mouse out image into graphic1 and the mouse over image into graphic2.
	String preloads(String name, String out, String over)
	{
		// For name Picture1, out x.png and over y.png this gives graphic1Picture1.src = 'x.png';
		// then graphic2Picture1 = new Image() and its src line.
		return "graphic1" + name + ".src = '" + out + "';\ngraphic2" + name + " = new Image()\ngraphic2" + name + ".src = '" + over + "';";
	}

	@Test public void installAnswersName()
	{
		assertEquals("Picture Rollover", new Rollover_2().onInstall(assets, ""));
	}

	@Test public void dropAddsPlaceholderPictureOnlyOnCompletedDrop() throws Exception
	{
		DDrawPicture picture = layout.get(0);
		BufferedImage placeholder = ImageIO.read(new File(DDrawPicture.getCodeBase() + "rollover.gif"));
		DRect r = picture.getObjectRect();
		assertEquals(DDrawPicture.getCodeBase() + "rollover.gif", picture.getImageFile());
		// A placeholder of width w and height h puts the rectangle at 10, 20, 10 + w, 20 + h,
		// whatever the drop rectangle's right and bottom were.
		assertEquals(Arrays.asList(10, 20, 10 + placeholder.getWidth(), 20 + placeholder.getHeight()),
				Arrays.asList(r.getLeft(), r.getTop(), r.getRight(), r.getBottom()));
		app.onDrop(layout, new DRect(0, 0, 5, 5), 0);
		assertEquals(1, layout.size());
	}

	@Test public void pictureSize()
	{
		DDrawPicture picture = new DDrawPicture();
		picture.SetPositionRect(10, 20, 40, 70);
		// Rectangle 10, 20, 40, 70 gives width 40 - 10 = 30 and height 70 - 20 = 50.
		assertEquals(Arrays.asList(30, 50), Arrays.asList(app.getWidth(picture), app.getHeight(picture)));
	}

	@Test public void inspectListsOverAndOutImagesOnceInitialImageIsSet() throws Exception
	{
		CStringArray names = new CStringArray(), types = new CStringArray();
		app.onInspect(names, types);
		assertEquals(Arrays.asList("Initial image", "Link URL"), names);
		set("Initial image", image("a.png", 1, 1), "Image", "/");
		names.clear();
		types.clear();
		app.onInspect(names, types);
		assertEquals(Arrays.asList("Initial image", "   Mouse over image", "   Mouse out image", "Link URL"), names);
		assertEquals(Arrays.asList("Image", "Image", "Image", "Link"), types);
	}

	@Test public void initialImageSizesAndShowsPictureAndReplacesOwnAsset() throws Exception
	{
		String a = image("a.png", 64, 32), b = image("b.png", 8, 6);
		int temp = set("Initial image", a, "Image", "/");
		DDrawPicture picture = layout.get(0);
		assertEquals(Arrays.asList(64, 32, a, a), Arrays.asList(app.getWidth(picture), app.getHeight(picture), picture.getImageFile(), get("Initial image")));
		// The temporary asset is gone, yet the previous line still read a, so the component holds
		// its value in an asset of its own.
		assertNull(assets.GetAssetLocation(temp, 1, 1));
		String first = app.PropertyListener("Initial image", "", 1, 0, null);
		set("Initial image", b, "Image", "/");
		// Setting the image again removes the component's previous asset.
		assertNull(assets.GetAssetLocation(Integer.parseInt(first), 1, 1));
		assertEquals(Arrays.asList(8, 6, b), Arrays.asList(app.getWidth(picture), app.getHeight(picture), get("Initial image")));
		assertEquals(2, changes);
	}

	@Test public void overOutImagesAndLinkAreKeptAndTemporaryImagesRemoved() throws Exception
	{
		String b = image("b.png", 8, 6), c = image("c.png", 8, 6);
		set("Initial image", image("a.png", 4, 4), "Image", "/");
		int over = set("   Mouse over image", b, "Image", "/"), out = set("   Mouse out image", c, "Image", "/");
		set("Link URL", "page2.html", "Link", "main");
		assertEquals(Arrays.asList(b, c, "page2.html"), Arrays.asList(get("   Mouse over image"), get("   Mouse out image"), get("Link URL")));
		assertNull(assets.GetAssetLocation(over, 1, 1));
		assertNull(assets.GetAssetLocation(out, 1, 1));
	}

	@Test public void publishWritesRolloverScriptAndLink() throws Exception
	{
		String[] files = setAll();
		String name = app.getName(layout.get(0)), html = publish();
		// files[2] is the mouse out image, preloaded into graphic1; files[1] is the mouse over
		// image, in graphic2.
		assertTrue(html.contains(preloads(name, files[2], files[1])));
		assertTrue(html.contains("function on" + name + "Over() {\ndocument." + name + ".src=graphic2" + name + ".src;"));
		assertTrue(html.endsWith("<a href=\"page2.html\" target=\"main\" onMouseOver=\"on" + name + "Over(this)\" onMouseOut=\"on" + name + "Out(this)\"><img name=" + name + "></a>"));
		set("   Mouse over image", "C:\\img\\my b.png", "Image", "/");
		// A backslash becomes a slash, the drive colon a bar and the space an underscore in the
		// published path.
		assertTrue(publish().contains(preloads(name, files[2], "C|/img/my_b.png")));
	}

	@Test public void finalizeRemovesOwnAssets() throws Exception
	{
		setAll();
		// After finalizing, each of the four properties should read back as no location.
		app.onFinalize();
		for (String property : new String[] {"Initial image", "   Mouse over image", "   Mouse out image", "Link URL"})
			assertNull(get(property));
	}

	@Test public void publishAttachesNothingBeforeInitialImageThenFallsBackToIt() throws Exception
	{
		// With no initial image set, publishing writes no HTML around the tag.
		assertEquals("<img >", publish());
		String a = image("a.png", 4, 4);
		set("Initial image", a, "Image", "/");
		String name = app.getName(layout.get(0)), html = publish();
		// With only the initial image set, both preloads fall back to it.
		assertTrue(html.contains(preloads(name, a, a)));
		assertTrue(html.contains("<a href=\"javascript:on" + name + "Over()\" onClick=\"return false\" onMouseOver="));
	}

	@Test public void publishLinkWithEmptyUrlOrWithoutTarget() throws Exception
	{
		set("Initial image", image("a.png", 4, 4), "Image", "/");
		set("Link URL", "", "Link", "");
		// An empty URL is published as javascript:void(0); the next case checks that a link
		// without a target has no target attribute.
		assertTrue(publish().contains("<a href=\"javascript:void(0)\" onMouseOver="));
		set("Link URL", "page2.html", "Link", "");
		assertTrue(publish().contains("<a href=\"page2.html\" onMouseOver="));
	}
}
