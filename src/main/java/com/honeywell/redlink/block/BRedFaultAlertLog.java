/*
 * Turns fault and alert log pages from a device into BRedFaultEntry child components and keeps
 * them in step with the device's summary frame. processPage parses one block-transfer page with
 * the inner FaultAlertLog, which decodes the header bit fields and then picks a ParameterBlock
 * subclass by the parameter-data type code. createFaultLog copies the parsed values into an entry,
 * and addElements flattens the parameter block's fields into extra properties by reflection. New
 * pages become named children, get reordered, are recorded as the last page id and are raised as
 * alerts. receiveCompressedFaultLog prunes pages, then isMissMatch compares up to 25 page slots
 * with the children and requests a transfer when they differ.
 */
package com.honeywell.redlink.block;

import com.honeywell.redlink.enums.BRedFaultCodeEnum;
import com.honeywell.redlink.enums.BRedFaultPriorityEnum;
import com.honeywell.redlink.enums.BRedFaultStatusEnum;
import com.honeywell.redlink.message.RnpBlockTransfer;
import com.honeywell.redlink.message.RnpCompressedFaultLog;
import com.tridium.ndriver.io.TypedInputStream;

import java.lang.reflect.Field;

import javax.baja.status.BStatusEnum;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Each fault page is held as one BRedFaultEntry child named by entryName(page). The newest page id
 * is stored through setLastPageId and read back with getLastPageId, and both processPage and
 * isMissMatch depend on it.
 */
public class BRedFaultAlertLog
   extends BRedLog
{
   public static final Type TYPE = Sys.loadType(BRedFaultAlertLog.class);
   public Type getType() { return TYPE; }
   
   public int getBlockType() { return FAULT_ALERT_LOG; }
   
   
   // parameter type
   static final int None = 0;
   /**
    * Parameter-data type codes read from the page header. The switch in the FaultAlertLog
    * constructor maps each code to a ParameterBlock subclass. AlertDeviceNameData and
    * GenericAlertData are both decoded as a single ParameterString.
    */
   static final int AlertDeviceNameData = 1;
   static final int CoolFailedDiagnosticData = 2;
   static final int CoolLimitDiagnosticData = 3;
   static final int HeatFailedDiagnosticData = 4;
   static final int HeatLimitDiagnosticData = 5;
   static final int RemoteTemperatureData = 6;
   static final int HeatpumpFailData = 7;
   /**
    * ACoilData and CustomAlertData are int constants that share their names with inner classes
    * below. In the switch, the case labels resolve to these constants and the new expressions
    * resolve to the classes, so renaming one does not rename the other.
    */
   static final int ACoilData = 8;
   static final int CustomAlertData = 9;
   static final int GenericAlertData = 10;
   
   /**
    * Adds one page as a new entry and alerts on it, unless the page is empty or an entry for it
    * already exists. A page that arrives a second time is dropped before issueAlert, so each entry
    * name raises its alert only once.
    */
   protected void processPage(RnpBlockTransfer bt)
   {
      if ((bt == null) || (bt.data == null) || (bt.data.length == 0))
         return;      // null or empty data -- ignored

      // Parsing runs before the duplicate check, so a page is decoded even when its entry already
      // exists and the result is then thrown away.
      FaultAlertLog faLog = new FaultAlertLog(bt);

      // first check to see if we already have this page
      String enam = entryName(bt.page);
      // getProperty returns null when no child slot has this name. The name comes from the page id
      // alone, so any later page with the same id counts as already present, whatever its
      // contents.
      Property p = getProperty(enam);
      if (p != null) return;     // we already have it, we're done
      
      // we're new, so add to faultLogs and set lastFaultPageId
      BRedFaultEntry bfl = createFaultLog(faLog, bt.page);
      p = add(enam, bfl);
      reorderToTop(p);
      // The new slot goes through reorderToTop and its page becomes the last page id before the
      // alert is issued. isMissMatch first compares getLastPageId with the frame, then reads
      // children from index 0 as the newest page, so both steps must happen for each new entry.
      setLastPageId(bt.page);
      
      // generate alarm
      host().getAlarms().issueAlert(bfl);
   }
   
   
   /**
    * Handle a compressed fault log frame: drop obsolete pages and
    * request a transfer when the local entries don't match the frame.
    */
   public void receiveCompressedFaultLog(RnpCompressedFaultLog frame)
   {
      int lastPage = frame.pageId;
      int numPgs = frame.getFaultAlarmCount();

      // removeObsoletePages runs first, so the mismatch check below sees the children as they
      // stand after pruning against the frame's page count and newest page id.
      removeObsoletePages(numPgs, lastPage);
      
      // A mismatch requests a transfer. Status-only differences are written into the entries
      // inside isMissMatch and do not by themselves cause a request.
      if (isMissMatch(frame)) requestTransfer();
   }
   
   
   /**
    * Returns true when the frame's newest page id differs from the recorded last page id.
    * Otherwise it walks 25 slots and compares child i with the frame's fault[i] and faultStatus[i]
    * for the page expected at that slot.
    */
   private final boolean isMissMatch(RnpCompressedFaultLog frame)
   {
      // pageId starts at the newest page and steps down once per slot. For example, starting at 3,
      // slots 0 to 3 expect pages 3, 2, 1 and then 255, because a decrement that reaches 0 jumps
      // to 255. Page id 0 is therefore never expected.
      int pageId = frame.pageId;
      
      // do we have the most recent page?
      if (pageId != getLastPageId()) return true;
      
      // Children are taken in component order, so the walk only lines up when index 0 holds the
      // newest page and each later child holds the next older page.
      Object[] ca = getChildren(BRedFaultEntry.class);
      // The result is collected in a flag rather than returned at once. This lets the loop keep
      // running and copy status changes into the later entries after a mismatch is found.
      boolean misMatch = false;
      
      // scan from lastPageId backwards
      for (int i=0; i<25; i++)
      {
         // Within the children, an entry is compared only when its page id equals the slot's
         // expected id, and any other entry is passed over without counting as a mismatch. Past
         // the last child, a nonzero fault code in the frame means the device holds an entry this
         // log lacks.
         if (i < ca.length)
         {
            BRedFaultEntry fl = (BRedFaultEntry)ca[i];
            
            // A different alert ordinal marks a mismatch. A matching alert with a different status
            // is corrected in place by writing the frame's status into the entry's alertStatus.
            if (fl.getPageId() == pageId)
            {
               // alert mismatch
               if (fl.getAlert().getEnum().getOrdinal() != frame.fault[i]) 
                  misMatch = true;
               
               else if (fl.getAlertStatus().getEnum().getOrdinal() != frame.faultStatus[i])
                  fl.getAlertStatus().setValue(BRedFaultStatusEnum.make(frame.faultStatus[i]));
            }
         }
         else   // past end of FaultLog children
         if (frame.fault[i] != 0)
            misMatch = true;
         
         // decrement pageId, roll round at zero
         if (--pageId == 0) pageId = 255;
      }
      
      return misMatch;
   }
   

   
   public void doAckAlarm(int pageId)
   {
   
   }
   
   
   /**
    * Builds an unparented entry from a parsed page. The caller adds it as a child. Alert, status
    * and priority are wrapped in BStatusEnum, and the timestamps and source instance are copied as
    * parsed.
    */
   public BRedFaultEntry createFaultLog(FaultAlertLog faLog, int page)
   {
      BRedFaultEntry bfl = new BRedFaultEntry();
      
      bfl.setPageId(page);   
      bfl.setAlert(new BStatusEnum(faLog.alertID));
      bfl.setAlertStatus(new BStatusEnum(faLog.alertStatus));
      bfl.setPriority(new BStatusEnum(faLog.priority));
      bfl.setActiveTimeStamp(faLog.activeTimeStamp);
      bfl.setSecondaryTimeStamp(faLog.secondaryTimeStamp);
      bfl.setSourceInstance(faLog.sourceInstance);      
      
      // paramterData is null for type None and for any code the switch does not list. In that case
      // the entry carries only the header properties.
      if (faLog.paramterData != null)
         addElements(bfl, faLog.paramterData);
      
      return bfl;
   }
   
   
   /**
    * Add the declared fields of the parameter block as properties of the component.
    */
   private final void addElements(BComponent c, Object o)
   {
      // getDeclaredFields returns only the fields declared by the runtime subclass, in no
      // guaranteed order, so the order of the added properties is not fixed.
      Field[] flds = o.getClass().getDeclaredFields();
      for (int i=0; i<flds.length; i++)
      {
         // Each field has its own try, so a field that cannot be read or added is printed and
         // skipped while the remaining fields are still added.
         try 
         {
            Field f = flds[i];
            // skip the synthetic outer-instance reference
            if (!f.getName().startsWith("this"))
            {
               // f.get boxes primitive fields, so int, float and boolean values arrive as Integer,
               // Float and Boolean and become BInteger, BFloat and BBoolean. Each property is
               // named after the Java field, so renaming a field renames the property on every new
               // entry.
               Object val = f.get(o);
               // value stays null for the skipped reference types and for unhandled types, and
               // nothing is added for them.
               BValue value = null;
               if (val instanceof BValue) value = (BValue)val;
               else if (val instanceof Integer) value = BInteger.make(((Integer)val).intValue());
               else if (val instanceof Float) value = BFloat.make(((Float)val).floatValue());
               else if (val instanceof String) value = BString.make((String)val);
               else if (val instanceof Boolean) value = BBoolean.make(((Boolean)val).booleanValue());
               else if (val instanceof RnpBlockTransfer || val instanceof ParameterBlock) {}
               else System.out.println("unhandled type "+val.getClass().getName());
               
               if (value != null) c.add(f.getName(), value);
            }
         }
         catch(Throwable e)
         { 
            System.out.println(e); 
         }
      }      
   }  // addElements()
   
   
   /**
    * Holds one decoded page. The constructor reads every header field and then the type-specific
    * parameter block from a single TypedInputStream over bt.data.
    */
   private class FaultAlertLog
   {
      /**
       * Kept so toString can print the page number.
       */
      RnpBlockTransfer bt;
      int alertSegment;
      BRedFaultCodeEnum alertID;
      BRedFaultPriorityEnum priority;
      BRedFaultStatusEnum alertStatus;
      /**
       * Each timestamp is built by getAbsTime from a day count and a minute count.
       */
      BAbsTime activeTimeStamp, secondaryTimeStamp;
      int sourceInstance;
      int size;
      int parameterDataType;
      /**
       * Null when the type code is None or has no case in the switch. Otherwise it is one of the
       * ParameterBlock subclasses.
       */
      ParameterBlock paramterData;
      
      /**
       * Multi-line trace of the header, followed by the parameter block's own lines from
       * myTraceString when a block is present.
       */
      public String toString()
      {
         StringBuffer sb = new StringBuffer();
         sb.append("page               = ").append(bt.page).append("\n");   
         sb.append("alertSegment        = ").append(alertSegment).append("\n");
         sb.append("alertID             = ").append(alertID).append("\n");
         sb.append("priority            = ").append(priority).append("\n");
         sb.append("alertStatus         = ").append(alertStatus).append("\n");
         sb.append("activeTimeStamp     = ").append(activeTimeStamp).append("\n");
         sb.append("secondaryTimeStamp  = ").append(secondaryTimeStamp).append("\n");
         sb.append("sourceInstance      = ").append(sourceInstance).append("\n");
         sb.append("size                = ").append(size).append("\n");
         sb.append("parameterDataType   = ").append(parameterDataType).append("\n");
         if (paramterData != null)
            paramterData.myTraceString(sb);
         
         return sb.toString();
      }
      
      private final void clearParameterData()
      {
         paramterData = null;
      }
   
      
      FaultAlertLog(RnpBlockTransfer bt)
      {        
         // Starts from null so that a type code with no matching case leaves no parameter block.
         clearParameterData();
         this.bt = bt;
         // The header reads and the chosen parameter-block constructor share this one stream over
         // the page bytes.
         TypedInputStream in = new TypedInputStream(bt.data);
         // alertSegment and alertID are two bit fields read with the same first readBit argument,
         // 1. Priority and status below likewise share argument 2.
         alertSegment = in.readBit(1, 11, 4);
         alertID = BRedFaultCodeEnum.make(in.readBit(1, 0, 11));
         
         priority = BRedFaultPriorityEnum.make(in.readBit(2, 6, 2));
         alertStatus = BRedFaultStatusEnum.make(in.readBit(2, 0, 3));
         
         // The active timestamp's day and minute fields share readBit argument 6, and the
         // secondary timestamp's share argument 10.
         int days = in.readBit(6, 16, 16);
         int minutes = in.readBit(6, 0, 11);
         activeTimeStamp = getAbsTime(days, minutes);         
         days = in.readBit(10, 16, 16);
         minutes = in.readBit(10, 0, 11);
         secondaryTimeStamp = getAbsTime(days, minutes);
         
         // Read with readUnsigned16 rather than readBit, so the value ranges from 0 to 65535.
         sourceInstance = in.readUnsigned16();
         size = in.readBit(13, 0, 6);
         parameterDataType = in.readBit(14, 0, 8);
        
         // There is no default branch, so an unlisted code leaves paramterData null and the entry
         // gets no parameter properties.
         switch(parameterDataType)
         {
            case None:                 paramterData = null; break;
            case AlertDeviceNameData:  paramterData = new ParameterString(in); break;
            case CoolFailedDiagnosticData: paramterData = new CoolFailedDiagnostic(in); break;
            case CoolLimitDiagnosticData: paramterData = new CoolLimitDiagnostic(in); break;
            case HeatFailedDiagnosticData: paramterData = new HeatDiagnosticFailed(in); break;
            case HeatLimitDiagnosticData: paramterData = new HeatDiagnosticLimit(in); break;
            case RemoteTemperatureData: paramterData = new RemoteTemperature(in); break;
            case HeatpumpFailData: paramterData = new HeatpumpFailed(in); break;
            case ACoilData: paramterData = new ACoilData(in); break;
            case CustomAlertData: paramterData = new CustomAlertData(in); break;
            case GenericAlertData: paramterData = new ParameterString(in); break;
         }                       
      }
   }
   
   /**
    * Base of every parameter block. The subclasses are non-static inner classes, so each instance
    * holds a reference to the enclosing log. The default trace appends nothing.
    */
   class ParameterBlock 
   {   
      protected void myTraceString(StringBuffer sb) { }
   }

   
   
   /**
    * Payload made of one string, used for both device-name and generic alerts. It becomes the
    * property s on the entry.
    */
   class ParameterString
      extends ParameterBlock 
   {   
      String s;
      
      protected void myTraceString(StringBuffer sb) { sb.append(s); }
      
      ParameterString(TypedInputStream in)
      {
         s = in.readString();
      }
   }

   
   
/*
   Byte  0                              1                             3
         +----------+---------+----------+----------+----------+-----+
         | Cool Eqp Type       | Cool Stg On Number    | System Sta. |
         +----------+---------+----------+----------+----------+-----+
         |                         Delta T                           |
         +----------+---------+----------+----------+----------+-----+
         |                     Delta T Off Limit                     |
         +----------+---------+----------+----------+----------+-----+
         |                    Discharge Temp                     |
         +----------+---------+----------+----------+----------+-----+
         |                     Return Temp                       |
         +----------+---------+----------+----------+----------+-----+
         |                      Indoor Temp                      |
         +----------+---------+----------+----------+----------+-----+
    12   | Indoor Humidity Stat  |     Outdoor Temperature           |
         +----------+---------+----------+----------+----------+-----+
         |  Outdoor Temperature  |  Outdoor Humidity     |Cool Setpoint|
         + ----------+---------+----------+---------+----------+-----+
         |          Cool Setpoint Cont.     | Vent St. | Dehum St.|Humi |
         |                                  |          |          |Status
         +----------+----------+----------+ ----------+----------+-----+
  */
   
   
   
   
   class CoolFailedDiagnostic
      extends ParameterBlock 
   {      
      /**
       * Decoded cool-failure diagnostic. Through addElements, every field becomes an entry
       * property named exactly as it appears here.
       */
      int coolEquipmentType;
      int coolStagesOn;
      int systemStartupOffDelay;
      float deltaT;
      float deltaTOffLimit;
      float dischargeTemp;
      float returnTemp;
      float indoorTemp;
      float indoorHum;
      float outdoorTemp;
      float outdoorHum;
      float coolSetpoint;
      int ventStatus;
      int dehumStatus;
      int humStatus;
      
      /**
       * Appends a heading line and one line per field. It is used by FaultAlertLog.toString.
       */
      protected void myTraceString(StringBuffer sb)
      {
         sb.append("CoolFailedDiagnostic").append("\n");
         sb.append("coolEquipmentType       = ").append(coolEquipmentType).append("\n");
         sb.append("coolStagesOn            = ").append(coolStagesOn).append("\n");
         sb.append("systemStartupOffDelay   = ").append(systemStartupOffDelay).append("\n");
         sb.append("deltaT                  = ").append(deltaT).append("\n");
         sb.append("deltaTOffLimit          = ").append(deltaTOffLimit).append("\n");
         sb.append("dischargeTemp           = ").append(dischargeTemp).append("\n");
         sb.append("returnTemp              = ").append(returnTemp).append("\n");
         sb.append("indoorTemp              = ").append(indoorTemp).append("\n");
         sb.append("indoorHum               = ").append(indoorHum).append("\n");
         sb.append("outdoorTemp             = ").append(outdoorTemp).append("\n");
         sb.append("outdoorHum              = ").append(outdoorHum).append("\n");
         sb.append("coolSetpoint            = ").append(coolSetpoint).append("\n");
         sb.append("ventStatus              = ").append(ventStatus).append("\n");
         sb.append("dehumStatus             = ").append(dehumStatus).append("\n");
         sb.append("humStatus               = ").append(humStatus).append("\n");
      }
      
      CoolFailedDiagnostic(TypedInputStream in)
      {
         // Equipment type and stages on are two bit fields read with the same first readBit
         // argument, 15.
         coolEquipmentType = in.readBit(15, 3, 5);
         coolStagesOn = in.readBit(15, 0, 3);
         // readUnsigned8 yields a value from 0 to 255.
         systemStartupOffDelay = in.readUnsigned8();
         // Measured values such as delta T and the discharge, return, indoor and outdoor
         // temperatures pass 0x7fff as the second argument. Limits and setpoints pass 0. All of
         // them pass 100 as the third argument.
         deltaT = getSigned16Float(in, 0x7fff, 100);
         deltaTOffLimit= getSigned16Float(in, 0, 100);
         dischargeTemp = getSigned16Float(in, 0x7fff, 100);
         returnTemp = getSigned16Float(in, 0x7fff, 100);
         indoorTemp = getSigned16Float(in, 0x7fff, 100);
         
         // Both humidity readings use getUnigned8Float with 0x80 and 1, in contrast to the 16-bit
         // temperature reads.
         indoorHum = getUnigned8Float(in, 0x80, 1);
         outdoorTemp = getSigned16Float(in, 0x7fff, 100);

         outdoorHum = getUnigned8Float(in, 0x80, 1);
         coolSetpoint =  getSigned16Float(in, 0, 100);
         // Vent, dehumidifier and humidifier status are three bit fields read with first readBit
         // argument 33.
         ventStatus = in.readBit(33, 4, 3);
         dehumStatus = in.readBit(33, 2, 2);
         humStatus = in.readBit(33, 0, 2);
      }      
   }
   
   
   
   class CoolLimitDiagnostic
      extends ParameterBlock 
   {   
      /**
       * Same fields as CoolFailedDiagnostic, except that the single off limit becomes a min and
       * max pair.
       */
      int coolEquipmentType;
      int coolStagesOn;
      int systemStartupOffDelay;
      float deltaT;
      float deltaTMinLimit;
      float deltaTMaxLimit;
      float dischargeTemp;
      float returnTemp;
      float indoorTemp;
      float indoorHum;
      float outdoorTemp;
      float outdoorHum;
      float coolSetpoint;
      int ventStatus;
      int dehumStatus;
      int humStatus;
      
      protected void myTraceString(StringBuffer sb)
      {
         sb.append("CoolLimitDiagnostic").append("\n");
         sb.append("coolEquipmentType       = ").append(coolEquipmentType).append("\n");
         sb.append("coolStagesOn            = ").append(coolStagesOn).append("\n");
         sb.append("systemStartupOffDelay   = ").append(systemStartupOffDelay).append("\n");
         sb.append("deltaT                  = ").append(deltaT).append("\n");
         sb.append("deltaTMinLimit          = ").append(deltaTMinLimit).append("\n");
         sb.append("deltaTMaxLimit          = ").append(deltaTMaxLimit).append("\n");
         sb.append("dischargeTemp           = ").append(dischargeTemp).append("\n");
         sb.append("returnTemp              = ").append(returnTemp).append("\n");
         sb.append("indoorTemp              = ").append(indoorTemp).append("\n");
         sb.append("indoorHum               = ").append(indoorHum).append("\n");
         sb.append("outdoorTemp             = ").append(outdoorTemp).append("\n");
         sb.append("outdoorHum              = ").append(outdoorHum).append("\n");
         sb.append("coolSetpoint            = ").append(coolSetpoint).append("\n");
         sb.append("ventStatus              = ").append(ventStatus).append("\n");
         sb.append("dehumStatus             = ").append(dehumStatus).append("\n");
         sb.append("humStatus               = ").append(humStatus).append("\n");
      }
      
      CoolLimitDiagnostic(TypedInputStream in)
      {
         coolEquipmentType = in.readBit(15, 3, 5);
         coolStagesOn = in.readBit(15, 0, 3);
         systemStartupOffDelay = in.readUnsigned8();
         deltaT = getSigned16Float(in, 0x7fff, 100);
         deltaTMinLimit= getSigned16Float(in, 0, 100);
         deltaTMaxLimit= getSigned16Float(in, 0, 100);
         dischargeTemp = getSigned16Float(in, 0x7fff, 100);
         returnTemp = getSigned16Float(in, 0x7fff, 100);
         indoorTemp = getSigned16Float(in, 0x7fff, 100);
         
         indoorHum = getUnigned8Float(in, 0x80, 1);
         outdoorTemp = getSigned16Float(in, 0x7fff, 100);

         outdoorHum = getUnigned8Float(in, 0x80, 1);
         coolSetpoint =  getSigned16Float(in, 0, 100);
         // The extra 16-bit limit moves the status bit fields from readBit argument 33, used in
         // CoolFailedDiagnostic, to 35.
         ventStatus = in.readBit(35, 4, 3);
         dehumStatus = in.readBit(35, 2, 2);
         humStatus = in.readBit(35, 0, 2);
      }      
   }
   
   
   
   
   class HeatDiagnosticFailed
      extends ParameterBlock 
   {   
      /**
       * Three heat equipment and stage pairs, read with first readBit arguments 15, 16 and 17.
       */
      int  heatEquipmentType1,   heatStagesOn1;
      int  heatEquipmentType2,   heatStagesOn2;
      int  heatEquipmentType3,   heatStagesOn3;
      int systemStartupOffDelay;
      float deltaT;
      float deltaTOffLimit;
      float dischargeTemp;
      float returnTemp;
      float indoorTemp;
      float indoorHum;
      float outdoorTemp;
      float outdoorHum;
      float heatSetpoint;
      int ventStatus;
      int dehumStatus;
      int humStatus;
      
      protected void myTraceString(StringBuffer sb)
      {
         sb.append("HeatDiagnosticFailed").append("\n");
         sb.append("heatEquipmentType1      = ").append(heatEquipmentType1).append("\n");
         sb.append("heatStagesOn1           = ").append(heatStagesOn1).append("\n");
         sb.append("heatEquipmentType2      = ").append(heatEquipmentType2).append("\n");
         sb.append("heatStagesOn2           = ").append(heatStagesOn2).append("\n");
         sb.append("heatEquipmentType3      = ").append(heatEquipmentType3).append("\n");
         sb.append("heatStagesOn3           = ").append(heatStagesOn3).append("\n");
         sb.append("systemStartupOffDelay   = ").append(systemStartupOffDelay).append("\n");
         sb.append("deltaT                  = ").append(deltaT).append("\n");
         sb.append("deltaTOffLimit          = ").append(deltaTOffLimit).append("\n");
         sb.append("dischargeTemp           = ").append(dischargeTemp).append("\n");
         sb.append("returnTemp              = ").append(returnTemp).append("\n");
         sb.append("indoorTemp              = ").append(indoorTemp).append("\n");
         sb.append("indoorHum               = ").append(indoorHum).append("\n");
         sb.append("outdoorTemp             = ").append(outdoorTemp).append("\n");
         sb.append("outdoorHum              = ").append(outdoorHum).append("\n");
         sb.append("heatSetpoint            = ").append(heatSetpoint).append("\n");
         sb.append("ventStatus              = ").append(ventStatus).append("\n");
         sb.append("dehumStatus             = ").append(dehumStatus).append("\n");
         sb.append("humStatus               = ").append(humStatus).append("\n");
      }
      
      HeatDiagnosticFailed(TypedInputStream in)
      {
         heatEquipmentType1 = in.readBit(15, 3, 5);
         heatStagesOn1 = in.readBit(15, 0, 3);
         heatEquipmentType2 = in.readBit(16, 3, 5);
         heatStagesOn2 = in.readBit(16, 0, 3);
         heatEquipmentType3 = in.readBit(17, 3, 5);
         heatStagesOn3= in.readBit(17, 0, 3);
         systemStartupOffDelay = in.readUnsigned8();
         deltaT = getSigned16Float(in, 0x7fff, 100);
         deltaTOffLimit = getSigned16Float(in, 0, 100);
         dischargeTemp = getSigned16Float(in, 0x7fff, 100);
         returnTemp = getSigned16Float(in, 0x7fff, 100);
         indoorTemp = getSigned16Float(in, 0x7fff, 100);
         
         indoorHum = getUnigned8Float(in, 0x80, 1);
         outdoorTemp = getSigned16Float(in, 0x7fff, 100);

         outdoorHum = getUnigned8Float(in, 0x80, 1);
         heatSetpoint =  getSigned16Float(in, 0, 100);
         // The status bits are read at 35, two more than CoolFailedDiagnostic's 33, matching the
         // two extra equipment positions 16 and 17.
         ventStatus = in.readBit(35, 4, 3);
         dehumStatus = in.readBit(35, 2, 2);
         humStatus = in.readBit(35, 0, 2);
      }      
   }

   
   class HeatDiagnosticLimit
      extends ParameterBlock 
   {   
      /**
       * Heat counterpart of CoolLimitDiagnostic, with a min and max delta T limit in place of one
       * off limit.
       */
      int  heatEquipmentType1,   heatStagesOn1;
      int  heatEquipmentType2,   heatStagesOn2;
      int  heatEquipmentType3,   heatStagesOn3;
      int systemStartupOffDelay;
      float deltaT;
      float deltaTMinLimit;
      float deltaTMaxLimit;
      float dischargeTemp;
      float returnTemp;
      float indoorTemp;
      float indoorHum;
      float outdoorTemp;
      float outdoorHum;
      float heatSetpoint;
      int ventStatus;
      int dehumStatus;
      int humStatus;
      
      protected void myTraceString(StringBuffer sb)
      {
         sb.append("HeatDiagnosticLimit").append("\n");
         sb.append("heatEquipmentType1      = ").append(heatEquipmentType1).append("\n");
         sb.append("heatStagesOn1           = ").append(heatStagesOn1).append("\n");
         sb.append("heatEquipmentType2      = ").append(heatEquipmentType2).append("\n");
         sb.append("heatStagesOn2           = ").append(heatStagesOn2).append("\n");
         sb.append("heatEquipmentType3      = ").append(heatEquipmentType3).append("\n");
         sb.append("heatStagesOn3           = ").append(heatStagesOn3).append("\n");
         sb.append("systemStartupOffDelay   = ").append(systemStartupOffDelay).append("\n");
         sb.append("deltaT                  = ").append(deltaT).append("\n");
         sb.append("deltaTMinLimit          = ").append(deltaTMinLimit).append("\n");
         sb.append("deltaTMaxLimit          = ").append(deltaTMaxLimit).append("\n");
         sb.append("dischargeTemp           = ").append(dischargeTemp).append("\n");
         sb.append("returnTemp              = ").append(returnTemp).append("\n");
         sb.append("indoorTemp              = ").append(indoorTemp).append("\n");
         sb.append("indoorHum               = ").append(indoorHum).append("\n");
         sb.append("outdoorTemp             = ").append(outdoorTemp).append("\n");
         sb.append("outdoorHum              = ").append(outdoorHum).append("\n");
         sb.append("heatSetpoint            = ").append(heatSetpoint).append("\n");
         sb.append("ventStatus              = ").append(ventStatus).append("\n");
         sb.append("dehumStatus             = ").append(dehumStatus).append("\n");
         sb.append("humStatus               = ").append(humStatus).append("\n");
      }
      
      HeatDiagnosticLimit(TypedInputStream in)
      {
         heatEquipmentType1 = in.readBit(15, 3, 5);
         heatStagesOn1 = in.readBit(15, 0, 3);
         heatEquipmentType2 = in.readBit(16, 3, 5);
         heatStagesOn2 = in.readBit(16, 0, 3);
         heatEquipmentType3 = in.readBit(17, 3, 5);
         heatStagesOn3= in.readBit(17, 0, 3);
         systemStartupOffDelay = in.readUnsigned8();
         deltaT = getSigned16Float(in, 0x7fff, 100);
         deltaTMinLimit= getSigned16Float(in, 0, 100);
         deltaTMaxLimit= getSigned16Float(in, 0, 100);
         dischargeTemp = getSigned16Float(in, 0x7fff, 100);
         returnTemp = getSigned16Float(in, 0x7fff, 100);
         indoorTemp = getSigned16Float(in, 0x7fff, 100);
         
         indoorHum = getUnigned8Float(in, 0x80, 1);
         outdoorTemp = getSigned16Float(in, 0x7fff, 100);

         outdoorHum = getUnigned8Float(in, 0x80, 1);
         heatSetpoint =  getSigned16Float(in, 0, 100);
         // One more 16-bit limit than HeatDiagnosticFailed moves the status bits from 35 to 37.
         ventStatus = in.readBit(37, 4, 3);
         dehumStatus = in.readBit(37, 2, 2);
         humStatus = in.readBit(37, 0, 2);
      }      
   }

   
   
   
   
   class RemoteTemperature
      extends ParameterBlock 
   {   
      /**
       * Remote sensor reading with indoor temperature, both setpoints and the sensor's device
       * name.
       */
      float remoteTemp;
      float indoorTemp;
      float heatSetpoint;
      float coolsetpoint;
      String deviceName;
      
      protected void myTraceString(StringBuffer sb)
      {
         sb.append("RemoteTemperature").append("\n");
         sb.append("remoteTemp     = ").append(remoteTemp).append("\n");
         sb.append("indoorTemp     = ").append(indoorTemp).append("\n");
         sb.append("heatSetpoint   = ").append(heatSetpoint).append("\n");
         sb.append("coolsetpoint   = ").append(coolsetpoint).append("\n");
         sb.append("deviceName     = ").append(deviceName).append("\n");
      }
      
      RemoteTemperature(TypedInputStream in)
      {
         remoteTemp = getSigned16Float(in, 0x7fff, 100);
         indoorTemp = getSigned16Float(in, 0x7fff, 100);
         heatSetpoint = getSigned16Float(in, 0, 100);
         coolsetpoint = getSigned16Float(in, 0, 100);
         // Reads a fixed 14 characters, unlike the readString calls used elsewhere.
         deviceName = in.readCharArray(14);
      }
   }
   
   
   class HeatpumpFailed 
      extends ParameterBlock 
   {      
      /**
       * Heat pump failure carries three heat pairs and a cool pair, plus both setpoints. It reads
       * no startup delay and no limit.
       */
      int  heatEquipmentType1,   heatStagesOn1;
      int  heatEquipmentType2,   heatStagesOn2;
      int  heatEquipmentType3,   heatStagesOn3;
      int  coolEquipmentType, coolStagesOn;
      float deltaT;
      float dischargeTemp;
      float returnTemp;
      float indoorTemp;
      float indoorHum;
      float outdoorTemp;
      float outdoorHum;
      float heatSetpoint;
      float coolSetpoint;
      int ventStatus;
      int dehumStatus;
      int humStatus;

      protected void myTraceString(StringBuffer sb)
      {
         sb.append("HeatpumpFailed").append("\n");
         sb.append("heatEquipmentType1   = ").append(heatEquipmentType1).append("\n");
         sb.append("heatStagesOn1        = ").append(heatStagesOn1).append("\n");
         sb.append("heatEquipmentType2   = ").append(heatEquipmentType2).append("\n");
         sb.append("heatStagesOn2        = ").append(heatStagesOn2).append("\n");
         sb.append("heatEquipmentType3   = ").append(heatEquipmentType3).append("\n");
         sb.append("heatStagesOn3        = ").append(heatStagesOn3).append("\n");
         sb.append("coolEquipmentType    = ").append(coolEquipmentType).append("\n");
         sb.append("coolStagesOn         = ").append(coolStagesOn).append("\n");
         sb.append("deltaT               = ").append(deltaT).append("\n");
         sb.append("dischargeTemp        = ").append(dischargeTemp).append("\n");
         sb.append("returnTemp           = ").append(returnTemp).append("\n");
         sb.append("indoorTemp           = ").append(indoorTemp).append("\n");
         sb.append("indoorHum            = ").append(indoorHum).append("\n");
         sb.append("outdoorTemp          = ").append(outdoorTemp).append("\n");
         sb.append("outdoorHum           = ").append(outdoorHum).append("\n");
         sb.append("heatSetpoint         = ").append(heatSetpoint).append("\n");
         sb.append("coolSetpoint         = ").append(coolSetpoint).append("\n");
         sb.append("ventStatus           = ").append(ventStatus).append("\n");
         sb.append("dehumStatus          = ").append(dehumStatus).append("\n");
         sb.append("humStatus            = ").append(humStatus).append("\n");
      }
      
      HeatpumpFailed(TypedInputStream in)
      {
         heatEquipmentType1 = in.readBit(15, 3, 5);
         heatStagesOn1 = in.readBit(15, 0, 3);
         heatEquipmentType2 = in.readBit(16, 3, 5);
         heatStagesOn2 = in.readBit(16, 0, 3);
         heatEquipmentType3 = in.readBit(17, 3, 5);
         heatStagesOn3 = in.readBit(17, 0, 3);
         // The cool pair uses readBit argument 18, right after the three heat positions 15 to 17.
         coolEquipmentType = in.readBit(18, 3, 5);
         coolStagesOn = in.readBit(18, 0, 3);
         
         deltaT = getSigned16Float(in, 0x7fff, 100);
         dischargeTemp = getSigned16Float(in, 0x7fff, 100);
         returnTemp = getSigned16Float(in, 0x7fff, 100);
         indoorTemp = getSigned16Float(in, 0x7fff, 100);
         
         indoorHum = getUnigned8Float(in, 0x80, 1);
         outdoorTemp = getSigned16Float(in, 0x7fff, 100);
         
         outdoorHum = getUnigned8Float(in, 0x80, 1);
         heatSetpoint =  getSigned16Float(in, 0, 100);
         coolSetpoint = getSigned16Float(in, 0, 100);
         // Compared with CoolFailedDiagnostic's 33, this block has three more equipment positions
         // and one more setpoint, but no delay byte and no off limit. That nets to plus two, so
         // the status bits are read at 35.
         ventStatus = in.readBit(35, 4, 3);
         dehumStatus = in.readBit(35, 2, 2);
         humStatus = in.readBit(35, 0, 2);
      }      
   }
   
   
   
   class ACoilData
      extends ParameterBlock 
   {
      /**
       * A-coil diagnostic with a low cutoff limit in place of the cool off limit, and no startup
       * delay.
       */
      int coolEquipmentType;
      int coolStagesOn;
      float deltaT;
      float aCoilLowCutoffLimit;
      float dischargeTemp;
      float returnTemp;
      float indoorTemp;
      float indoorHum;
      float outdoorTemp;
      float outdoorHum;
      float coolSetpoint;
      int ventStatus;
      int dehumStatus;
      int humStatus;

      protected void myTraceString(StringBuffer sb)
      {
         sb.append("ACoilData").append("\n");
         sb.append(" coolEquipmentType    = ").append(coolEquipmentType).append("\n");
         sb.append(" coolStagesOn         = ").append(coolStagesOn).append("\n");
         sb.append(" deltaT               = ").append(deltaT).append("\n");
         sb.append(" aCoilLowCutoffLimit  = ").append(aCoilLowCutoffLimit).append("\n");
         sb.append(" dischargeTemp        = ").append(dischargeTemp).append("\n");
         sb.append(" returnTemp           = ").append(returnTemp).append("\n");
         sb.append(" indoorTemp           = ").append(indoorTemp).append("\n");
         sb.append(" indoorHum            = ").append(indoorHum).append("\n");
         sb.append(" outdoorTemp          = ").append(outdoorTemp).append("\n");
         sb.append(" outdoorHum           = ").append(outdoorHum).append("\n");
         sb.append(" coolSetpoint         = ").append(coolSetpoint).append("\n");
         sb.append(" ventStatus           = ").append(ventStatus).append("\n");
         sb.append(" dehumStatus          = ").append(dehumStatus).append("\n");
         sb.append(" humStatus            = ").append(humStatus).append("\n");
      }
      
      ACoilData(TypedInputStream in)
      {
         coolEquipmentType = in.readBit(15, 3, 5);
         coolStagesOn = in.readBit(15, 0, 3);

         deltaT = getSigned16Float(in, 0x7fff, 100);
         aCoilLowCutoffLimit = getSigned16Float(in, 0, 100);
         dischargeTemp = getSigned16Float(in, 0x7fff, 100);
         returnTemp =  getSigned16Float(in, 0x7fff, 100);
         indoorTemp =  getSigned16Float(in, 0x7fff, 100);
         
         indoorHum =  getUnigned8Float(in, 0x80, 1);
         outdoorTemp =  getSigned16Float(in, 0x7fff, 100);
         
         outdoorHum =  getUnigned8Float(in, 0x80, 1);
         coolSetpoint =  getSigned16Float(in, 0, 100);
         // With no startup-delay byte, the status bits sit at 32, one less than
         // CoolFailedDiagnostic's 33.
         ventStatus = in.readBit(32, 4, 3);
         dehumStatus = in.readBit(32, 2, 2);
         humStatus = in.readBit(32, 0, 2);
      }
   }
   
   
   class CustomAlertData
      extends ParameterBlock 
   {  
      /**
       * A required alert name followed by up to three optional description strings.
       */
      String customAlertName;
      String custAlertDescrip1;
      String custAlertDescrip2;
      String custAlertDescrip3;
      
      protected void myTraceString(StringBuffer sb)
      {
         sb.append("CustomAlertData ").append("\n");
         sb.append("customAlertName     = ").append(customAlertName).append("\n");
         sb.append("custAlertDescrip1   = ").append(custAlertDescrip1).append("\n");
         sb.append("custAlertDescrip2   = ").append(custAlertDescrip2).append("\n");
         sb.append("custAlertDescrip3   = ").append(custAlertDescrip3).append("\n");
      }
      
      private final void clearFields()
      {
         // Empty strings keep any description absent from the payload non-null for the trace and
         // for addElements.
         customAlertName = ""; custAlertDescrip1 = ""; custAlertDescrip2 = ""; custAlertDescrip3 = "";
      }
      
      CustomAlertData(TypedInputStream in)
      {
         clearFields();
         customAlertName = in.readString();
         // Each later description is read only while the stream still reports available bytes, so
         // a payload with only a name leaves all three descriptions empty.
         if (in.available() > 0)
            custAlertDescrip1 = in.readString();
         if (in.available() > 0)
            custAlertDescrip2 = in.readString();
         if (in.available() > 0)
            custAlertDescrip3 =  in.readString();
      }
   }   
}
