/*
 * Thin static wrappers over Gson that turn objects into JSON text and back; each call builds a new
 * Gson with default settings.
 */
package com.example.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {
	 public static <T> String  objectToJson(T object){  
		  Gson gson=new Gson();  
		   return gson.toJson(object);  
		 }  
	
	 public static <T> T  jsonToObject(Class<T> classOfT,String json){  
	  Gson gson=new Gson();  
	   return  gson.fromJson(json, classOfT);  
	 }  
	 
	 /**
	  * listType must carry the element type, such as a TypeToken's getType().
	  */
	 public static <T,type> List<T> jsonToList(Type listType,String jsonString){
		 Gson gson = new Gson();
 		 return gson.fromJson(jsonString, listType);
 	 }
	
}
