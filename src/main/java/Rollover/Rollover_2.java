package Rollover;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.ComponentApp;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawPicture;
import com.netobjects.nfc.api.DFile;
import com.netobjects.nfc.api.DImage;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DMessageBox;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.DSize;
import com.netobjects.nfc.api.IDInspector;

public class Rollover_2 extends ComponentApp 
{
	DMessageBox messageBox = new DMessageBox();
	// Set up some variables for storing objects
	DDrawPicture cdp;
	String codebase;
	DAssetManager assetMan;
	DImage imageSizer;
	int linkURL;
	String setval;
	String theURL;
	int Gcontext;
	int ImageOver, ImageOut;
	String sepChar;
	int asset1, f_asset1, asset2, f_asset2, asset3, f_asset3;
	
	// Change the picture
	public void changeimage(int image)
	{
		cdp.setImageFile(assetMan.GetAssetLocation(image, -1, 1));
	}
	
	// Get the height of the object
	public int getHeight(DDrawPicture cdp)
	{
		DRect rect = cdp.getObjectRect();
		int top = rect.getTop();
		int bottom = rect.getBottom();
		// For example, top 10 and bottom 50 give a height of 40.
		int height = bottom - top;
		return (height);
	}
	
	// Return an image location
	public String getLocation(int image)
	{
		String imageURL = assetMan.GetAssetLocation(image, Gcontext, 1);
		imageURL = imageURL.replace(' ', '_');
		imageURL = imageURL.replace('\\', '/');
		if (imageURL.indexOf(":/") > 0)
		{
			imageURL = imageURL.replace(':', '|');
		}
		if (imageURL.indexOf(".//") == 0)
		{
			// substring(3) drops the leading ".//", so ".//img/a.gif" becomes "./img/a.gif".
			imageURL = "./".concat(imageURL.substring(3));
		}
		else
		{
			imageURL = imageURL.replace(':', '/');
		}
		return (imageURL);
	}

	// Return an image name
	public String getName(DDrawPicture cdp)
	{
		DRect rect = cdp.getObjectRect();
		int top = rect.getTop();
		int left = rect.getLeft();

		// The name doubles as a JavaScript identifier and as the image's HTML name, so it combines
		// the picture name with its position. For example, "pic" at top 10 and left 20 gives
		// "picA10_20", so pictures at different positions get distinct functions.
		String val = String.valueOf(cdp.getName()).concat("A").concat(String.valueOf(top)).concat("_").concat(String.valueOf(left));
		return (val);
	}
	
	// Return the width of the object
	public int getWidth(DDrawPicture cdp)
	{
		DRect rect = cdp.getObjectRect();
		int left = rect.getLeft();
		int right = rect.getRight();
		int width = right - left;
		return (width);
	}	

	// When the control is dropped in into the layout
	// make sure the content is correct
	public void onDrop(DLayout layout, DRect r, int fDrop)
	{
		// Only act on a completed drop.
		if (fDrop != 1)
			return;

		// Make a new picture object and get the code base
		cdp = new DDrawPicture();
		codebase = cdp.getCodeBase();

		cdp.setImageFile(String.valueOf(codebase).concat("rollover.gif"));
		cdp.SetPositionRect(r.getLeft(), r.getTop(), r.getRight(), r
				.getBottom());

		imageSizer = new DImage();
		// The placeholder's own size sets the button size, so the picture starts unstretched.
		imageSizer.setImageFile(String.valueOf(codebase).concat("rollover.gif"));
		DSize currentImageSize = imageSizer.getSize();

		// Set the size of the button
		cdp.SetSize(currentImageSize.getWidth(), currentImageSize.getHeight());
		cdp.SetStyle(1, 1);
		cdp.setStretch(2);
		cdp.setUsePictureText(false);

		layout.AddObject(cdp);
		
		DFile tempfile = new DFile();
		sepChar = tempfile.GetPathChar();
	}

	// When the application exits
	protected void onFinalize()
	{
		assetMan.RemoveAsset(linkURL);
		assetMan.RemoveAsset(asset1);
		assetMan.RemoveAsset(asset2);
		assetMan.RemoveAsset(asset3);
	}

	// Tell the properties page what to show
	public void onInspect(CStringArray Names, CStringArray Types)
	{
		Names.Set("Initial image");
		Types.Set("Image");
		// Don't display more options if no initial
		// is set
		if (asset1 != 0)
		{
			Names.Set("   Mouse over image");
			Types.Set("Image");

			Names.Set("   Mouse out image");
			Types.Set("Image");
		}
		Names.Set("Link URL");
		Types.Set("Link");
	}

	/**
	 * Other methods use assetMan, so this must run before any inspection or publishing.
	 */
	public String onInstall(DAssetManager cam, String codebase)
	{
		assetMan = cam;
		this.codebase = codebase;
		return "Picture Rollover";
	}

	// Write the control into the html
	public void onPublish(DAssetManager asm, int context)
	{
		// Until an initial image is set, no script or link is attached to the picture.
		if (asset1 != 0)
		{
			// Ensure the correct content is displayed
			changeimage(asset1);

			// Prepare some variables
			Gcontext = context;
			String imageName = getName(cdp);

			// A missing out or over image falls back to the initial image, so both preloads always
			// have a source.
			if (asset3 != 0)
			{
				ImageOut = asset3;
			}
			else
			{
				ImageOut = asset1;
			}

			if (asset2 != 0)
			{
				ImageOver = asset2;
			}
			else
			{
				ImageOver = asset1;
			}

			if (linkURL != -1)
			{
				theURL = assetMan
						.GetAssetRelativeLocation(linkURL, Gcontext, 1);
			}
			else
			{
				theURL = "#";
			}

			// Start adding the HTML, redundantly adding a newline to keep it
			// tidy
			String script = "\n<script language=\"JavaScript\"><!--\n";
			// Create empty onMouseOver and onMouseOut function stubs
			script = script.concat("function on".concat(imageName).concat(
					"Over() {}\n"));
			script = script
					.concat("function on".concat(imageName)
							.concat("Out() {}\n"));

			script = script.concat("//--></script>\n");
			// Preload the rollover images
			// Create mouse over script
			script = script.concat("<script language=\"JavaScript\">");
			script = script.concat("<!--\n");
			// graphic1 preloads the mouse out image and graphic2 the mouse over image; the Over
			// and Out functions copy their src into the picture.
			script = script.concat("graphic1".concat(imageName).concat(
					" = new Image()\n"));
			script = script.concat("graphic1".concat(imageName).concat(
					".src = '").concat(getLocation(ImageOut)).concat("';\n"));
			script = script.concat("graphic2".concat(imageName).concat(
					" = new Image()\n"));
			script = script.concat("graphic2".concat(imageName).concat(
					".src = '").concat(getLocation(ImageOver)).concat("';\n"));
			script = script.concat("function on".concat(imageName).concat(
					"Over() {\n"));
			script = script.concat("document.".concat(imageName).concat(
					".src=graphic2").concat(imageName).concat(".src;\n"));
			script = script.concat("}\n");
			script = script.concat("function on".concat(imageName).concat(
					"Out() {\n"));
			script = script.concat("document.".concat(imageName).concat(
					".src=graphic1").concat(imageName).concat(".src;\n"));
			script = script.concat("}\n");
			script = script.concat("//-->");
			script = script.concat("</script>\n");
			// Start the link
			script = script.concat("<a href=\"");

			// Firstly we need to assume that we have a URL ready to put in
	    	if (linkURL != 0)
	    	{	// if the url string is empty (we've specified there is one... then set up a javascript call)
	    		if (theURL.equals(""))
				{
					script = script.concat("javascript:void(0)\"");
	            }
	    		else // using the URL that was specified
	    		{
					script = script.concat(theURL.concat("\""));
	    		}
	    	}
			else // we haven't set the URL, so call the rollover function instead
			{
				// With no link set, the href runs the rollover function and onClick returns false
				// to cancel navigation.
				script = script.concat("javascript:on".concat(imageName).concat("Over()\" onClick=\"return false\""));
			}

	     	// Get the target for the link, if any
			String target = assetMan.GetTargetFromLink(linkURL);
			// Check whether the link uses frames
			int hasFrames = assetMan.LinkHasFrames(linkURL);
	    	// if there is a target
			if (target.length() > 0 && hasFrames != 0)
			{
	          	script = script.concat(" target=\"".concat(target).concat("\" onMouseOver=\"on").concat(imageName).concat("Over(this)\""));
	      	}
	      	else
	      	{
	       		script = script.concat(" onMouseOver=\"on".concat(imageName).concat("Over(this)\""));
	      	}
			// Close the tag
			script = script.concat(" onMouseOut=\"on".concat(imageName).concat("Out(this)\">"));

			cdp.setHTMLBefore(script);

			// This name attribute is what makes document.<imageName> in the script refer to this
			// picture.
			cdp.setHTMLBetween("name=".concat(imageName));

			cdp.setHTMLAfter("</a>");
		}
	}

	// Get or set property values for the inspector
	public String PropertyListener(String Event,
							       String Value,
							       int Get,
							       int propIndex,
							       IDInspector insp)
	{
		// if the user is trying to get a value from the property inspector
		if (Get == 1)
		{
			// Return the correct value from the event
			if (Event.compareTo("Initial image") == 0)
				return Integer.toString(asset1);
			else if (Event.compareTo("   Mouse over image") == 0)
				return Integer.toString(asset2);
			else if (Event.compareTo("   Mouse out image") == 0)
				return Integer.toString(asset3);
			else if (Event.compareTo("Link URL") == 0)
				return Integer.toString(linkURL);
		}
		else
		{
			// Value must be a decimal number, otherwise parseInt throws NumberFormatException.
			if (Event.compareTo("Link URL") == 0)
				linkURL = Integer.parseInt(Value, 10);

			if (Event.compareTo("Initial image") == 0)
			{
				// If there's an existing asset, clear it out
				if (asset1 != 0)
				{
					assetMan.RemoveAsset(asset1);
				}
				// The inspector hands over a temporary asset id. It is used for sizing and
				// display, copied into a new asset kept in asset1, and only then removed, so this
				// order matters.
				int temp_int = Integer.parseInt(Value, 10);
				imageSizer = new DImage();
				imageSizer.setImageFile(assetMan.GetAssetLocation(temp_int, -1, 1));
				DSize currentImageSize = imageSizer.getSize();
				cdp.SetSize(currentImageSize.getWidth(), currentImageSize.getHeight());
				asset1 = assetMan.AddAsset(assetMan.GetAssetLocation(temp_int, 1, 1), "Image", "/");
				changeimage(temp_int);
				if (temp_int != 0)
				{
					assetMan.RemoveAsset(temp_int);
					temp_int = 0;
				}
			}

			if (Event.compareTo("   Mouse over image") == 0)
			{
				if (asset2 != 0)
				{
					assetMan.RemoveAsset(asset2);
				}
				int temp_int = Integer.parseInt(Value, 10);
				asset2 = assetMan.AddAsset(assetMan.GetAssetLocation(temp_int, 1, 1), "Image", "/");
				if (temp_int != 0)
				{
					assetMan.RemoveAsset(temp_int);
					temp_int = 0;
				}
			}

			if (Event.compareTo("   Mouse out image") == 0)
			{
				if (asset3 != 0)
				{
					assetMan.RemoveAsset(asset3);
				}
				int temp_int = Integer.parseInt(Value, 10);
				asset3 = assetMan.AddAsset(assetMan.GetAssetLocation(temp_int, 1, 1), "Image", "/");
				if (temp_int != 0)
				{
					assetMan.RemoveAsset(temp_int);
					temp_int = 0;
				}
			}
			// Redraw after any set, since the size or image may have changed.
			cdp.Invalidate(true);
		}
		// insp may be null, so it is notified only when present.
		if (insp != null)
			insp.OnPropertyChanged(-1);
		return "";
	}
}
