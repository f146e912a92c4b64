// Stand-in for the host page designer: installs one component, drops it on a page, inspects it,
// sets the properties given as "NAME=VALUE" arguments, publishes the page to standard output and finalizes it.
package com.netobjects.nfc.api;

public class Host
{
	public static void main(String[] args) throws Exception
	{
		ComponentApp app = (ComponentApp) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		DAssetManager assets = new DAssetManager();
		System.out.println("Installed " + app.onInstall(assets, DDrawPicture.getCodeBase()));
		DLayout layout = new DLayout();
		app.onDrop(layout, new DRect(10, 20, 110, 60), 1);
		IDInspector inspector = propIndex -> inspect(app, true);
		inspect(app, true);

		for (int a = 1; a < args.length; a++)
		{
			String name = args[a].substring(0, args[a].indexOf('=')), value = args[a].substring(name.length() + 1);
			CStringArray[] properties = inspect(app, false);
			int index = 0;
			while (index < properties[0].size() && !properties[0].get(index).trim().equals(name))
				index++;
			if (index == properties[0].size())
			{
				System.out.println("Not listed now: " + name);
				continue;
			}
			// The inspector hands the value over as a new temporary asset; a link's value is "URL [target]".
			String type = properties[1].get(index);
			String[] asset = type.equals("Link") ? value.split(" ", 2) : new String[] {value, "/"};
			int id = assets.AddAsset(asset[0], type, asset.length > 1 ? asset[1] : "");
			app.PropertyListener(properties[0].get(index), String.valueOf(id), 0, index, inspector);
		}

		app.onPublish(assets, 1);
		for (DDrawPicture picture : layout)
		{
			DRect r = picture.getObjectRect();
			System.out.println(picture.getHTMLBefore() + "<img src=\"" + picture.getImageFile() + "\" width=" + (r.getRight() - r.getLeft())
					+ " height=" + (r.getBottom() - r.getTop()) + " " + picture.getHTMLBetween() + ">" + picture.getHTMLAfter());
		}
		app.onFinalize();
	}

	// Lists the component's properties as {names, types}, printing each with its current value.
	private static CStringArray[] inspect(ComponentApp app, boolean print)
	{
		CStringArray names = new CStringArray(), types = new CStringArray();
		app.onInspect(names, types);
		for (int i = 0; print && i < names.size(); i++)
			System.out.println("  " + names.get(i) + " (" + types.get(i) + ") = " + app.PropertyListener(names.get(i), "", 1, i, null));
		return new CStringArray[] {names, types};
	}
}
