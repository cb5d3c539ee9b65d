/*
 * Date helpers built on SimpleDateFormat and Calendar. They parse and format with a configurable
 * mask, default dd/MM/yyyy, and read and write time of day with a fixed pattern. They also shift a
 * date by a signed amount of one calendar field, count day differences, compute age as years,
 * months and days, and compare with today ignoring the time. Each call creates its own formatter
 * or Calendar, so an instance holds only the two patterns. The shift and format methods pass null
 * through or return empty text. getTime turns any failure into "00:00:00", while CalculaIdade and
 * the today comparisons need non-null dates.
 */
package br.com.calraren.myMVP.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JOptionPane;

public class DateUtil {
    String mascara = null;
    /**
     * The time pattern uses dots rather than colons; formatTime and parseTime swap them with
     * colons on the way out and on the way in.
     */
    String mascaraTime = "HH.mm.ss";

    public DateUtil() {
        this.mascara = "dd/MM/yyyy";        
    }
    
    /**
     * The mask reaches SimpleDateFormat only when a method runs, so an invalid pattern fails at
     * parse or format time, not here.
     */
    public DateUtil(String mascara) {
        this.mascara = mascara;
    }
    
    /**
     * Parse failures are swallowed and return null, so callers must treat null as invalid input.
     * The formatter is lenient by default, so day 31 in a 30-day month rolls into the next month
     * instead of failing.
     */
    public Date parse(String valor){
        DateFormat dataParse = new SimpleDateFormat(mascara);
        Date data = null;
        try {
            data = dataParse.parse(valor);        
        } catch (ParseException e) {}

        return data;
    }
    
    /**
     * Parses the toString text of valor, so a Date argument, whose toString does not match the
     * default mask, comes back as null.
     */
    public Date parse(Object valor){
        DateFormat dataParse = new SimpleDateFormat(mascara);
        Date data = null;
        try {
            data = dataParse.parse(valor.toString());        
        } catch (ParseException e) {}

        return data;
    }
    
    public String formatTime(Date time){
        String mRetorno = "";
        if( time != null ) {
            DateFormat timeParse = new SimpleDateFormat(this.mascaraTime);
            mRetorno = timeParse.format(time);
        }
        // A time is first formatted as "14.05.09", then the dots become colons, giving "14:05:09".
        return mRetorno.replace(".", ":");
    }
    
    /**
     * The shift methods share one pattern: a null date is returned as it is, and a negative amount
     * moves backwards through Calendar.add, which carries into the larger fields.
     */
    public Date incMin(Date data, int numberMin) {
        if( data != null ){
            Calendar cal = Calendar.getInstance();
            cal.setTime(data); 
            cal.add(Calendar.MINUTE, numberMin);
            data = cal.getTime();
        }
        return data;
    }
    
    /**
     * Accepts "HH:mm" or "HH:mm:ss". Colons become dots, and a five-character result gets ".00"
     * appended, so "08:30" is parsed as "08.30.00". On failure a message dialog is shown and null
     * is returned.
     */
    public Date parseTime(String valor){
        String mevalor = valor.replace(":", ".");
        if( mevalor.length() == 5 ) {
            mevalor = mevalor+".00";
        }           
        DateFormat timeParse = new SimpleDateFormat(mascaraTime);
        Date time = null;
        try {
            time = timeParse.parse(mevalor);
        } catch (ParseException e) {
            javax.swing.JOptionPane.showMessageDialog(null,"parseTime :"+e.getMessage(),"Di\u00e1logo",javax.swing.JOptionPane.INFORMATION_MESSAGE); 
        } 
        return time;
    }
    
    /**
     * Formats with the instance mask, the same one parse uses; a null date gives an empty string.
     */
    public String format(Date data){
        String mRetorno = "";
        if( data != null ){
            DateFormat dataParse = new SimpleDateFormat(mascara);
            mRetorno = dataParse.format(data);
        }    
        return mRetorno;
    }
    public Date incDay(Date data, int numberDay) {
        if( data != null ){
            Calendar cal = Calendar.getInstance();
            cal.setTime(data); 
            cal.add(Calendar.DAY_OF_MONTH, numberDay);
            data = cal.getTime();
        }
        return data;
    }    
    /**
     * Calendar is used only to get milliseconds, so the result is the raw difference divided by
     * one day and truncated toward zero. A gap of 36 hours gives 1, minus 36 hours gives -1, and
     * either date being null gives 0.
     */
    public long SubtraiData(Date data_eof, Date data_bof) {
         long mReturn = 0;
         if( data_eof != null && data_bof != null ){
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();

            cal1.setTime(data_eof);
            cal2.setTime(data_bof);
            mReturn = cal1.getTimeInMillis() - cal2.getTimeInMillis();
            // Milissegundos em um dia
            mReturn /= 86400000;
         }   
         return mReturn;
    }    
    /**
     * Calendar.add pins the day when the target month is shorter, so the 31st plus one month lands
     * on the last day of a 30-day month.
     */
    public Date incMonth(Date data, int numberMonth) {
        if( data != null ){
            Calendar cal = Calendar.getInstance();
            cal.setTime(data); 
            cal.add(Calendar.MONTH, numberMonth);
            data = cal.getTime();
        }
        return data;
    }    
    /**
     * Weeks are turned into days and added to DAY_OF_MONTH, so 2 weeks moves the date 14 days and
     * crosses month ends through Calendar's carry.
     */
    public Date incWeek(Date data, int numberWeek) {
        if( data != null ){
            Calendar cal = Calendar.getInstance();
            cal.setTime(data); 
            int numeroDias = numberWeek * 7;
            cal.add(Calendar.DAY_OF_MONTH, numeroDias);
            data = cal.getTime();
        }
        return data;
    }    
    public Date incYear(Date data, int numberYear) {
        if( data != null ){
            Calendar cal = Calendar.getInstance();
            cal.setTime(data); 
            cal.add(Calendar.YEAR, numberYear);
            data = cal.getTime();
        }
        return data;
    }    
    /**
     * A null date returns a fixed default year instead of null.
     */
    public Integer getYear(Date data){
            Integer retorno = new Integer(2008);
            if( data != null ){
                Calendar cal = Calendar.getInstance();
                cal.setTime(data); 
                retorno = (cal.get(Calendar.YEAR));
            }
            return retorno; 
    }
    /**
     * The default assigned first is always overwritten by the current year in the default time
     * zone.
     */
    public Integer getYear(){
            Integer retorno = new Integer(2008);
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date()); 
                retorno = (cal.get(Calendar.YEAR));
            return retorno; 
    }
    public Date incHour(Date data, int numberHour) {
        if( data != null ){
            Calendar cal = Calendar.getInstance();
            cal.setTime(data); 
            cal.add(Calendar.HOUR_OF_DAY, numberHour);
            data = cal.getTime();
        }
        return data;
    }   
    public Date incSec(Date data, int numberSec) {
        if( data != null ){
            Calendar cal = Calendar.getInstance();
            cal.setTime(data); 
            cal.add(Calendar.SECOND, numberSec);
            data = cal.getTime();
        }
        return data;
    }    
     /**
      * Returns a three-element list of years, months and days from Dt_nasc to now. It works from
      * the calendar fields rather than from elapsed milliseconds. Dt_nasc must not be null,
      * because Calendar.setTime dereferences it.
      */
     public List CalculaIdade(Date Dt_nasc)
        {
            List lista = new ArrayList();

            //Variaveis que recebem as informações do calendario
            Calendar Calendario = Calendar.getInstance();
            Date Hoje = new Date();
                        
            //Informações a respeito da data de nascimento
            Calendario.setTime(Dt_nasc);
            int Ano_Nasc = Calendario.get(Calendar.YEAR);
            int Mes_Nasc = Calendario.get(Calendar.MONTH);
            int Dia_Nasc = Calendario.get(Calendar.DAY_OF_MONTH);

            //Data atual do sistema
            Calendario.setTime(Hoje);
            int Ano_Now = Calendario.get(Calendar.YEAR);
            int Mes_Now = Calendario.get(Calendar.MONTH);
            int Dia_Now = Calendario.get(Calendar.DAY_OF_MONTH);

            //Calculo da Idade
            int Ano = Ano_Now - Ano_Nasc;
            int Mes = 0;
            int Dia = 0;
            
            //Dia do nascimento ainda nao alcancado no mes atual
            if (Dia_Nasc > Dia_Now)
            {
                //Pega o ultimo dia do mes anterior ao atual
                    Date Aux = incMonth(Hoje, -1);
                    Calendario.setTime(Aux);
                    // Days are borrowed from the length of the month before the current month. For
                    // example, birth day 20, today day 5, and a 31-day borrowed month give 31 + 5
                    // - 20 = 16 days, with one month taken away.
                    int UtimoDiaMes = Calendario.getActualMaximum(Calendar.DAY_OF_MONTH);
                Dia = UtimoDiaMes + Dia_Now - Dia_Nasc;
                // Borrowing days costs one month: birth month 3 and current month 7 give 3 months.
                // If the birth month is not earlier, the months wrap through twelve and a year is
                // dropped; birth month 10 and current month 3 give 12 - 10 + 3 - 1 = 4.
                if(Mes_Nasc < Mes_Now){
                    Mes = Mes_Now - Mes_Nasc - 1;
                }else{
                    Mes = 12 - Mes_Nasc + Mes_Now - 1;
                    Ano--;
                }
                 
            }else{
                Dia = Dia_Now - Dia_Nasc;
                // The same month with its day reached gives 0 months and keeps the year
                // difference. A later birth month wraps: birth month 8 and current month 2 give 12
                // - 8 + 2 = 6 months and one year less.
                if(Mes_Nasc <= Mes_Now){
                    Mes  = Mes_Now - Mes_Nasc;
                }else{
                    Mes = 12 - Mes_Nasc + Mes_Now;
                    Ano--;
                }
                
            }
            lista.add(new Integer(Ano));
            lista.add(new Integer(Mes));
            lista.add(new Integer(Dia));

        return lista;    
    }
    
    
    
     /**
      * Same calculation as the one-argument overload, measured up to Dt_referencia instead of the
      * current date.
      */
     public List CalculaIdade(Date Dt_nasc, Date Dt_referencia)
        {
            List lista = new ArrayList();

            //Variaveis que recebem as informações do calendario
            Calendar Calendario = Calendar.getInstance();
            Date Hoje = Dt_referencia;
                        
            //Informações a respeito da data de nascimento
            Calendario.setTime(Dt_nasc);
            int Ano_Nasc = Calendario.get(Calendar.YEAR);
            int Mes_Nasc = Calendario.get(Calendar.MONTH);
            int Dia_Nasc = Calendario.get(Calendar.DAY_OF_MONTH);

            //Data de referencia
            Calendario.setTime(Hoje);
            int Ano_Now = Calendario.get(Calendar.YEAR);
            int Mes_Now = Calendario.get(Calendar.MONTH);
            int Dia_Now = Calendario.get(Calendar.DAY_OF_MONTH);

            //Calculo da Idade
            int Ano = Ano_Now - Ano_Nasc;
            int Mes = 0;
            int Dia = 0;
            
            //Dia do nascimento ainda nao alcancado no mes de referencia
            if (Dia_Nasc > Dia_Now)
            {
                //Pega o ultimo dia do mes anterior ao de referencia
                    Date Aux = incMonth(Hoje, -1);
                    Calendario.setTime(Aux);
                    // The month before the reference month supplies the borrowed days. For a
                    // reference in March that is February, so birth day 30 and reference day 5
                    // give 28 + 5 - 30 = 3 days in a common year.
                    int UtimoDiaMes = Calendario.getActualMaximum(Calendar.DAY_OF_MONTH);
                Dia = UtimoDiaMes + Dia_Now - Dia_Nasc;
                if(Mes_Nasc < Mes_Now){
                    Mes = Mes_Now - Mes_Nasc - 1;
                }else{
                    Mes = 12 - Mes_Nasc + Mes_Now - 1;
                    Ano--;
                }
                 
            }else{
                Dia = Dia_Now - Dia_Nasc;
                if(Mes_Nasc <= Mes_Now){
                    Mes  = Mes_Now - Mes_Nasc;
                }else{
                    Mes = 12 - Mes_Nasc + Mes_Now;
                    Ano--;
                }
                
            }
            lista.add(new Integer(Ano));
            lista.add(new Integer(Mes));
            lista.add(new Integer(Dia));

        return lista;    
    }
    
    
    
    /**
     * Pads hour, minute and second to two digits by hand. Any failure, including a null DataHora,
     * is caught and yields "00:00:00", so that text cannot be told apart from a real midnight.
     */
    public String getTime(Date DataHora) {
          String retorno = "00:00:00";
          try {
                // Create the calendar instance and set the given date and time.
                Calendar cal = new GregorianCalendar();
                cal.setTime(DataHora);
                      
                int hour24 = cal.get(Calendar.HOUR_OF_DAY);
                int min = cal.get(Calendar.MINUTE);
                int sec = cal.get(Calendar.SECOND);
                 
                String h =  String.valueOf(hour24);
                if( h.length()==1){
                    h = String.valueOf(0)+h;
                }
                
                String m =  String.valueOf(min);
                if( m.length()==1){
                    m = String.valueOf(0)+m;
                }

                String s =  String.valueOf(sec);
                if( s.length()==1){
                    s = String.valueOf(0)+s;
                }

                retorno = h+':'+m+':'+s;

            } catch(Exception e) {
              
            }  
      return retorno;
    } 

    /**
     * Reads the current time from a new GregorianCalendar in the default zone and pads it the same
     * way, so 9:05:07 becomes "09:05:07".
     */
    public String getTime() {
          String retorno = "00:00:00";
          try {
                // Create the calendar instance with the current date and time.
                Calendar cal = new GregorianCalendar();
                      
                int hour24 = cal.get(Calendar.HOUR_OF_DAY);
                int min = cal.get(Calendar.MINUTE);
                int sec = cal.get(Calendar.SECOND);
                 
                String h =  String.valueOf(hour24);
                if( h.length()==1){
                    h = String.valueOf(0)+h;
                }
                
                String m =  String.valueOf(min);
                if( m.length()==1){
                    m = String.valueOf(0)+m;
                }

                String s =  String.valueOf(sec);
                if( s.length()==1){
                    s = String.valueOf(0)+s;
                }

                retorno = h+':'+m+':'+s;

            } catch(Exception e) {
              
            }  
      return retorno;
    }
    
/**
 * Both the argument and now are cut to midnight in the default time zone before comparing. A time
 * later today is therefore not after today; only a later calendar day returns true. A null date
 * throws from Calendar.setTime.
 */
public boolean afterToday(Date data) {
  Date vdata = null;
  Calendar calendarServidor = Calendar.getInstance();
  calendarServidor.setTime(data);
  calendarServidor.set(Calendar.HOUR_OF_DAY, 0);
  calendarServidor.set(Calendar.MINUTE, 0);
  calendarServidor.set(Calendar.SECOND, 0);
  calendarServidor.set(Calendar.MILLISECOND, 0);
  vdata = calendarServidor.getTime();
  
  Date dataServidorHoje = new Date();
  calendarServidor.setTime(dataServidorHoje);
  calendarServidor.set(Calendar.HOUR_OF_DAY, 0);
  calendarServidor.set(Calendar.MINUTE, 0);
  calendarServidor.set(Calendar.SECOND, 0);
  calendarServidor.set(Calendar.MILLISECOND, 0);
  Date dataHoje = calendarServidor.getTime();
  
  // after is strict, so two equal midnights, meaning the same day, give false.
  return vdata.after( dataHoje );
}
/**
 * Mirror of afterToday: true only for an earlier calendar day, so today at any hour gives false.
 */
public boolean beforeToday(Date data) {
  Date vdata = null;
  Calendar calendarServidor = Calendar.getInstance();
  calendarServidor.setTime(data);
  calendarServidor.set(Calendar.HOUR_OF_DAY, 0);
  calendarServidor.set(Calendar.MINUTE, 0);
  calendarServidor.set(Calendar.SECOND, 0);
  calendarServidor.set(Calendar.MILLISECOND, 0);
  vdata = calendarServidor.getTime();
  
  Date dataServidorHoje = new Date();
  calendarServidor.setTime(dataServidorHoje);
  calendarServidor.set(Calendar.HOUR_OF_DAY, 0);
  calendarServidor.set(Calendar.MINUTE, 0);
  calendarServidor.set(Calendar.SECOND, 0);
  calendarServidor.set(Calendar.MILLISECOND, 0);
  Date dataHoje = calendarServidor.getTime();
  
  return vdata.before( dataHoje );
}    
}
