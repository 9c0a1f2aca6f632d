// Stand-in for the asset server's Java API: record field ids.
package com.canto.cumulus;

public enum GUID {
	UID_REC_ASSET_REFERENCE, UID_REC_THUMBNAIL
}
