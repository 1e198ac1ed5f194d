/*
 * Holds one template message as a plain data object: its text, a template id and a separate
 * message id, each read and written through its own getter and setter.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class Template_message_pojo {

   String
            temp_message = null;

   /**
    * temp_msg_id starts at 0 and no constructor sets it, so only setTemp_msg_id changes it;
    * temp_id is also 0 unless the two-argument constructor or setTemp_id sets it.
    */
   int   temp_msg_id = 0,
         temp_id;

    public Template_message_pojo()
    {

    }

    public Template_message_pojo(int temp_id,String temp_message)
    {
        super();
        this.temp_id = temp_id;
        this.temp_message = temp_message;
    }

    public Template_message_pojo(String temp_message)
    {
        this.temp_message = temp_message;

    }

    public int getTemp_msg_id() {
        return temp_msg_id;
    }

    public void setTemp_msg_id(int temp_msg_id) {
        this.temp_msg_id = temp_msg_id;
    }

    public int getTemp_id() {
        return temp_id;
    }

    public void setTemp_id(int temp_id) {
        this.temp_id = temp_id;
    }

    public String getTemp_message() {
        return temp_message;
    }

    public void setTemp_message(String temp_message) {
        this.temp_message = temp_message;
    }
}
