// Stand-in for the host page designer's component API: an in-memory asset store (images and links).
package com.netobjects.nfc.api;

import java.util.HashMap;
import java.util.Map;

public class DAssetManager
{
	// id -> {location, type, target frame of a link}
	private final Map<Integer, String[]> assets = new HashMap<>();
	private int lastId;

	public int AddAsset(String location, String type, String third)
	{
		assets.put(++lastId, new String[] {location, type, third});
		return lastId;
	}

	public String GetAssetLocation(int id, int context, int flag)
	{
		String[] asset = assets.get(id);
		return asset == null ? null : asset[0];
	}

	public String GetAssetRelativeLocation(int id, int context, int flag)
	{
		return GetAssetLocation(id, context, flag);
	}

	public void RemoveAsset(int id)
	{
		assets.remove(id);
	}

	public String GetTargetFromLink(int id)
	{
		String[] asset = assets.get(id);
		return asset != null && asset[1].equals("Link") ? asset[2] : "";
	}

	public int LinkHasFrames(int id)
	{
		return GetTargetFromLink(id).isEmpty() ? 0 : 1;
	}
}
