package com.honeywell.redlink.ui;

import com.honeywell.redlink.BRedComponent;
import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.datatypes.BRedRssi;
import com.honeywell.redlink.point.BRedlinkProxyExt;
import com.tridium.ndriver.discover.BNPointDiscoveryLeaf;
import com.tridium.ndriver.util.SfUtil;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.control.BStringPoint;
import javax.baja.control.BStringWritable;
import javax.baja.registry.TypeInfo;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;

/**
 * Discovery leaf for one status-value property of a Redlink component. Its key is the target path
 * and property name.
 */
public class BRedPointDiscoveryLeaf
  extends BNPointDiscoveryLeaf
{
	
////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  //region Property "msgClass"

  /**
   * Slot for the <code>msgClass</code> property.
   * @see #getMsgClass
   * @see #setMsgClass
   */
  public static final Property msgClass = newProperty(1, "", SfUtil.incl());

  /**
   * Get the <code>msgClass</code> property.
   * @see #msgClass
   */
  public String getMsgClass() { return getString(msgClass); }

  /**
   * Set the <code>msgClass</code> property.
   * @see #msgClass
   */
  public void setMsgClass(String v) { setString(msgClass, v, null); }

  //endregion

  //region Property "prop"

  /**
   * Slot for the <code>prop</code> property.
   * @see #getProp
   * @see #setProp
   */
  public static final Property prop = newProperty(1, "", SfUtil.incl());

  /**
   * Get the <code>prop</code> property.
   * @see #prop
   */
  public String getProp() { return getString(prop); }

  /**
   * Set the <code>prop</code> property.
   * @see #prop
   */
  public void setProp(String v) { setString(prop, v, null); }

  //endregion

  //region Property "writeable"

  /**
   * Slot for the <code>writeable</code> property.
   * @see #getWriteable
   * @see #setWriteable
   */
  public static final Property writeable = newProperty(1, false, SfUtil.incl());

  /**
   * Get the <code>writeable</code> property.
   * @see #writeable
   */
  public boolean getWriteable() { return getBoolean(writeable); }

  /**
   * Set the <code>writeable</code> property.
   * @see #writeable
   */
  public void setWriteable(boolean v) { setBoolean(writeable, v, null); }

  //endregion

  //region Property "targetClass"

  /**
   * Slot for the <code>targetClass</code> property.
   * @see #getTargetClass
   * @see #setTargetClass
   */
  public static final Property targetClass = newProperty(1, "", SfUtil.incl());

  /**
   * Get the <code>targetClass</code> property.
   * @see #targetClass
   */
  public String getTargetClass() { return getString(targetClass); }

  /**
   * Set the <code>targetClass</code> property.
   * @see #targetClass
   */
  public void setTargetClass(String v) { setString(targetClass, v, null); }

  //endregion

  //region Property "statusValue"

  /**
   * Slot for the <code>statusValue</code> property.
   * @see #getStatusValue
   * @see #setStatusValue
   */
  public static final Property statusValue = newProperty(1, new BStatusNumeric(), null);

  /**
   * Get the <code>statusValue</code> property.
   * @see #statusValue
   */
  public BStatusValue getStatusValue() { return (BStatusValue)get(statusValue); }

  /**
   * Set the <code>statusValue</code> property.
   * @see #statusValue
   */
  public void setStatusValue(BStatusValue v) { set(statusValue, v, null); }

  //endregion

  //region Property "facets"

  /**
   * Slot for the <code>facets</code> property.
   * @see #getFacets
   * @see #setFacets
   */
  public static final Property facets = newProperty(1, BFacets.DEFAULT, SfUtil.incl("un"));

  /**
   * Get the <code>facets</code> property.
   * @see #facets
   */
  public BFacets getFacets() { return (BFacets)get(facets); }

  /**
   * Set the <code>facets</code> property.
   * @see #facets
   */
  public void setFacets(BFacets v) { set(facets, v, null); }

  //endregion

  //region Type

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedPointDiscoveryLeaf.class);

  //endregion
	
////////////////////////////////////////////////////////////////
//  Constructors
////////////////////////////////////////////////////////////////
	
  public BRedPointDiscoveryLeaf()
  {
  }
	
  public BRedPointDiscoveryLeaf(BRedlinkHost host, BRedComponent rdComp, BStatusValue sv)
  {
    // sv must be a property slot of its parent. Its name becomes the point's target property.
    Property svProp = sv.getPropertyInParent();
        
    //stash the "msgClass" of the component
    if(rdComp instanceof BRedRssi) {
      // RSSI components get a fixed name. Others use their display name.
      setMsgClass("SignalStrength");
    } else {
    setMsgClass(rdComp.getDisplayName(null));
    
    }    
    //stash the "prop"
    setProp(svProp.getName());      
        
    //writeable?
    setWriteable(!Flags.isReadonly(sv.getParent(), svProp));
        
    //target class name
    String tgtCmp = rdComp.getSlotPath().toString().substring(host.getSlotPath().toString().length() + 1);
    // The slot path relative to the host, with the separator dropped. For example, host "/a/h" and
    // component "/a/h/t1" give "t1". rdComp must lie under the host.
    setTargetClass(tgtCmp);
        
    //status value (a copy)
    setStatusValue((BStatusValue)sv.newCopy(true));  
        
    //facets
    BFacets f = svProp.getFacets();
    // For enum values, the enum's own range is merged into the property facets so points show tags
    // instead of bare ordinals.
    if (sv.getValueValue() instanceof BEnum)
    {
      BEnum be = (BEnum)sv.getValueValue();
      BFacets ef = BFacets.makeEnum(be.getRange());

      //  Use enum definition to link ordinal tag ranges to actual strings. 
      f = BFacets.make(f, ef);
    }
    setFacets(f); 

  }	
////////////////////////////////////////////////////////////////
//Discovery.BINPointDiscovery
////////////////////////////////////////////////////////////////

  public String getDiscoveryName()
  {
    // For example, msgClass "SignalStrength" and prop "rssi" give "SignalStrength_rssi".
    return getMsgClass() + "_" + getProp();
  } 

  
  /**
   * Offers the read-only point type matching the status kind, and its writable variant only when
   * the property was writable. Any other status kind yields an empty array.
   */
  public TypeInfo[] getValidDatabaseTypes()
  {
    boolean writable = getWriteable();          
        
        Array types = new javax.baja.util.Array(TypeInfo.class);
        BStatusValue sv = getStatusValue();
        if (sv instanceof BStatusNumeric) {
            types.add(BNumericPoint.TYPE.getTypeInfo());
            if (writable) {
                types.add(BNumericWritable.TYPE.getTypeInfo());
            }
            
        }
        if (sv instanceof BStatusBoolean) {
             types.add(BBooleanPoint.TYPE.getTypeInfo());
            if (writable) {
                types.add(BBooleanWritable.TYPE.getTypeInfo());
            }
        }
        if (sv instanceof BStatusString) {
             types.add(BStringPoint.TYPE.getTypeInfo());
            if (writable) {
                types.add(BStringWritable.TYPE.getTypeInfo());
            }
        } 
        if (sv instanceof BStatusEnum) 
        {
            types.add(BEnumPoint.TYPE.getTypeInfo());
            if (writable) 
            {
                types.add(BEnumWritable.TYPE.getTypeInfo());
            }
        }        
    
        // trim sizes the array to the types added.
        return (TypeInfo[])types.trim();                
  }
    
  /**
   * target must be a BControlPoint. Any existing proxy ext is replaced by a new one keyed on
   * target class and prop.
   */
  public void updateTarget(BComponent target)
  {
    BControlPoint cp = (BControlPoint)target;
    
    BRedlinkProxyExt rpext = new BRedlinkProxyExt();
    rpext.setTargetClass(getTargetClass());
    rpext.setTargetProp(getProp());
    
    cp.setFacets(getFacets());
    cp.setProxyExt(rpext);
        
    //seed the point's value with the discovered one
    cp.getStatusValue().setValueValue(getStatusValue().getValueValue());
   
  } 
   
  public boolean isExisting(BComponent target)
  {
        // Only control points can match a leaf.
        if (!(target instanceof BControlPoint)) return false;
        
        BControlPoint cp = (BControlPoint)target;
        // A point with another kind of proxy extension does not match.
        if (!(cp.getProxyExt() instanceof BRedlinkProxyExt)) return false;
        BRedlinkProxyExt rpext = (BRedlinkProxyExt)cp.getProxyExt();
        // Matches on the same two keys updateTarget writes.
        return rpext.getTargetClass().equals(getTargetClass()) && rpext.getTargetProp().equals(getProp());        
  }     
}
