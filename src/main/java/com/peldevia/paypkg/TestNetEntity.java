package com.peldevia.paypkg;

import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 一次网络请求的描述：名称、地址、方法（get、post、upload、ossUpload）及其数据
 */
public class TestNetEntity {
	public String name;
	public String netAddress;
	public String methodName;
	public JsonObject data;
	public String serilData;
	public File file;
	public Type type;

	public TestNetEntity(String name, String netAddress, String methodName) {
		this.name = name;
		this.netAddress = netAddress;
		this.methodName = methodName;
	}

	public void setData(JsonObject data) {
		this.data = data;
	}

	public void setType(Type type) {
		this.type = type;
	}
}
