// Stand-in for the host page designer's component API: the base class the host drives a component through.
package com.netobjects.nfc.api;

public abstract class ComponentApp
{
	public abstract String onInstall(DAssetManager assets, String codebase);

	public abstract void onDrop(DLayout layout, DRect r, int fDrop);

	public abstract void onInspect(CStringArray Names, CStringArray Types);

	public abstract String PropertyListener(String Event, String Value, int Get, int propIndex, IDInspector insp);

	public abstract void onPublish(DAssetManager assets, int context);

	protected abstract void onFinalize();
}
