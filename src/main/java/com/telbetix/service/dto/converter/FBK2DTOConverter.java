/*
 * Maps FBK data to its DTO and back, carrying only the message list through the inherited
 * convertMessages and convertMessagesBack helpers; no other field of either object is copied.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.fbk.FBKDTO;

import it.zenviro.transformer.fbk.FBKData;

public class FBK2DTOConverter extends Telbetix2DTODataStructureConverter<FBKData,FBKDTO>{

    @Override
    public FBKDTO convert(FBKData data) {
        FBKDTO dto= new FBKDTO();
        dto.setMessages(convertMessages(data.getMessages()));
        return dto;
    }

    @Override
    public FBKData convertBack(FBKDTO dto) {
        FBKData data= new FBKData();
        data.setMessages(convertMessagesBack(dto.getMessages()));
        return data;
    }
}
