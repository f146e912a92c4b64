// Stand-in for the host page designer's component API: the inspector a component tells of changed properties.
package com.netobjects.nfc.api;

public interface IDInspector
{
	void OnPropertyChanged(int propIndex);
}
