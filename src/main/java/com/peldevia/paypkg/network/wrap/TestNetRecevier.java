/*
 * Adapts a TestNetEntity into a request for the inherited network runner. getUrl picks the
 * address, adding a query string only for "get" with data, and run picks the get, post, upload or
 * oss-upload path by the entity's method name. Chained setters change the dialog flag or turn on
 * monitor mode, which skips the network and sends SUCCESS, FAILED or ERROR to the handler from a
 * JSON file.
 */
package com.peldevia.paypkg.network.wrap;

import android.content.Context;
import android.net.Uri;
import android.os.Message;

import com.google.gson.JsonElement;
import com.peldevia.paypkg.FileOperate;
import com.peldevia.paypkg.TestNetEntity;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TestNetRecevier extends AbstractNetRecevier {
	protected TestNetEntity entity;
	boolean showDialog;
	Context context;

	public TestNetRecevier(Context context, TestNetEntity entity) {
		this.entity = entity;
		this.context = context;
		showDialog = true;
	}

	public TestNetRecevier setShowDialog(boolean show) {
		showDialog = show;
		return this;
	}

	@Override
	public String getUrl() {
		String url;
		// Only "get" with non-null data differs; every other method name, including unknown ones,
		// returns netAddress unchanged.
		if ("get".equals(entity.methodName)) {
			if (entity.data != null) {
				url = getMethodUrl();
			} else {
				url = entity.netAddress;
			}

		} else if ("post".equals(entity.methodName)) {
			url = entity.netAddress;
		} else if ("upload".equals(entity.methodName)) {
			url = entity.netAddress;
		} else if ("ossUpload".equals(entity.methodName)) {
			url = entity.netAddress;
		} else {
			url = entity.netAddress;
		}
		return url;
	}

	private String getMethodUrl() {
		String key;
		String value;
		String query;
		boolean first = true;

		query = "";
		// Keys are added as they are and only values are URI-encoded, so data {a:"1", b:"x y"}
		// gives netAddress + "?a=1&b=x%20y". An empty data object gives netAddress alone.
		Iterator<Map.Entry<String, JsonElement>> it = entity.data.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, JsonElement> entry = it.next();
			key = entry.getKey();
			value = Uri.encode(entry.getValue().getAsString());
			if (first) {
				query = "?" + key + "=" + value;
				first = false;
			} else {
				query = query + "&" + key + "=" + value;
			}
		}
		return entity.netAddress + query;
	}
	
	boolean isMonitor=false;
	
	public TestNetRecevier setMonitor(boolean isMonitor,String assetPath){
		this.isMonitor=isMonitor;
		this.assetPath=assetPath;
		return this;
	}
	
	String assetPath;
	
	@Override
	public void run() {
		// Monitor mode wins over methodName, so assetPath must be set through setMonitor before
		// run.
		if(isMonitor){
			doMonitor();
		}else{
			if ("get".equals(entity.methodName)) {
				doGet(context, showDialog);
			} else if ("post".equals(entity.methodName)) {
				// If both data and serilData are null, a post sends nothing.
				if (entity.data != null) {
					doPost(context, entity.data, showDialog);
				} else if (entity.serilData != null) {
					doPost(context, entity.serilData, showDialog);
				}
			} else if ("upload".equals(entity.methodName)) {
				doUpload(context, entity.file, showDialog);
			} else if ("ossUpload".equals(entity.methodName)) {
				doOssUpload(context, entity.file, showDialog);
			}	
		}
		
	}
	
	// Reads a canned JSON response from a local file instead of the network.
	private void doMonitor() {
		String json=FileOperate.readFileToString(context,assetPath);
		try {
			// A null read sends no message at all.
			if(json!=null){
				JSONObject jsonObject=new JSONObject(json);
				  Message msg = new Message();
					// A missing "Success" or "data" key throws JSONException, which ends as ERROR.
					if (jsonObject.getBoolean("Success")) {
						// request succeeded
						msg.what = SUCCESS;
						msg.obj = jsonObject.getString("data");
					} else {
						// request failed
						msg.what = FAILED;
					}
					handler.sendMessage(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// response could not be parsed
			handler.sendEmptyMessage(ERROR);
		}
	}

	public TestNetEntity getEntity() {
		return entity;
	}
}
