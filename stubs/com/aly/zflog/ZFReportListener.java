// Stand-in for the ad SDK's report listener interface.
package com.aly.zflog;

public interface ZFReportListener
{
	void onReport(String event, String data);
}
