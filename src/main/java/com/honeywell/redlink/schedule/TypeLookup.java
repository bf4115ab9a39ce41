package com.honeywell.redlink.schedule;

final class TypeLookup {

	 /**
	   * Load a Class or array Type class by its fully qualified
	   * name.  If it wasn't found throw NoClassDefFoundError.
	   */
	  static Class loadClass(String name, boolean isArray)
	  {
	    try
	    {
	      Class c = Class.forName(name);
	      // With isArray false, name must be an array descriptor; a plain class name yields null
	      // here.
	      if (!isArray) c = c.getComponentType();
	      return c;
	    }
	    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	  }
	  
	  static Class typeClass;
}
