package livekit;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import proto.AgentSecretOrBuilder;
import proto.UpdateAgentRequestBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class LivekitCloudAgent$UpdateAgentRequest extends GeneratedMessageLite<LivekitCloudAgent$UpdateAgentRequest, UpdateAgentRequestBuilder> implements MessageLiteOrBuilder {
    public static final int AGENT_ID_FIELD_NUMBER = 1;
    public static final int AGENT_NAME_FIELD_NUMBER = 2;
    public static final int CPU_REQ_FIELD_NUMBER = 5;
    public static final int MAX_REPLICAS_FIELD_NUMBER = 4;
    public static final int REGIONS_FIELD_NUMBER = 6;
    public static final int REPLICAS_FIELD_NUMBER = 3;
    public static final int SECRETS_FIELD_NUMBER = 7;
    private java.lang.String agentId_ = "";
    private int maxReplicas_;
    private int replicas_;
    private static final LivekitCloudAgent$UpdateAgentRequest DEFAULT_INSTANCE = new LivekitCloudAgent$UpdateAgentRequest();
    private static volatile Parser<LivekitCloudAgent$UpdateAgentRequest> PARSER = null;
    private java.lang.String agentName_ = "";
    private java.lang.String cpuReq_ = "";
    private ProtobufList<java.lang.String> regions_ = GeneratedMessageLite.emptyProtobufList();
    private ProtobufList<LivekitCloudAgent$AgentSecret> secrets_ = GeneratedMessageLite.emptyProtobufList();

    private LivekitCloudAgent$UpdateAgentRequest() {
    }

    @Deprecated
    public java.lang.String getAgentName() {
        return this.agentName_;
    }

    @Deprecated
    public ByteString getAgentNameBytes() {
        return ByteString.copyFromUtf8(this.agentName_);
    }

    @Deprecated
    public java.lang.String getCpuReq() {
        return this.cpuReq_;
    }

    @Deprecated
    public ByteString getCpuReqBytes() {
        return ByteString.copyFromUtf8(this.cpuReq_);
    }

    private void clearAgentName() {
        this.agentName_ = getDefaultInstance().getAgentName();
    }

    private void clearCpuReq() {
        this.cpuReq_ = getDefaultInstance().getCpuReq();
    }

    public java.lang.String getAgentId() {
        return this.agentId_;
    }

    public ByteString getAgentIdBytes() {
        return ByteString.copyFromUtf8(this.agentId_);
    }

    private void setAgentId(java.lang.String str) {
        str.getClass();
        this.agentId_ = str;
    }

    private void clearAgentId() {
        this.agentId_ = getDefaultInstance().getAgentId();
    }

    private void setAgentIdBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.agentId_ = bytes.toStringUtf8();
    }

    private void setAgentName(java.lang.String str) {
        str.getClass();
        this.agentName_ = str;
    }

    private void setAgentNameBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.agentName_ = bytes.toStringUtf8();
    }

    @Deprecated
    public int getReplicas() {
        return this.replicas_;
    }

    private void setReplicas(int i) {
        this.replicas_ = i;
    }

    private void clearReplicas() {
        this.replicas_ = 0;
    }

    @Deprecated
    public int getMaxReplicas() {
        return this.maxReplicas_;
    }

    private void setMaxReplicas(int i) {
        this.maxReplicas_ = i;
    }

    private void clearMaxReplicas() {
        this.maxReplicas_ = 0;
    }

    private void setCpuReq(java.lang.String str) {
        str.getClass();
        this.cpuReq_ = str;
    }

    private void setCpuReqBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.cpuReq_ = bytes.toStringUtf8();
    }

    public List<java.lang.String> getRegionsList() {
        return this.regions_;
    }

    public int getRegionsCount() {
        return this.regions_.size();
    }

    public java.lang.String getRegions(int i) {
        return this.regions_.get(i);
    }

    public ByteString getRegionsBytes(int i) {
        return ByteString.copyFromUtf8(this.regions_.get(i));
    }

    private void ensureRegionsIsMutable() {
        ProtobufList<java.lang.String> regions = this.regions_;
        if (!regions.isModifiable()) {
            this.regions_ = GeneratedMessageLite.mutableCopy(regions);
        }
    }

    private void setRegions(int i, java.lang.String str) {
        str.getClass();
        ensureRegionsIsMutable();
        this.regions_.set(i, str);
    }

    private void addRegions(java.lang.String str) {
        str.getClass();
        ensureRegionsIsMutable();
        this.regions_.add(str);
    }

    private void addAllRegions(Iterable<java.lang.String> iterable) {
        ensureRegionsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.regions_);
    }

    private void clearRegions() {
        this.regions_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addRegionsBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        ensureRegionsIsMutable();
        this.regions_.add(bytes.toStringUtf8());
    }

    public List<LivekitCloudAgent$AgentSecret> getSecretsList() {
        return this.secrets_;
    }

    public List<? extends AgentSecretOrBuilder> getSecretsOrBuilderList() {
        return this.secrets_;
    }

    public int getSecretsCount() {
        return this.secrets_.size();
    }

    public LivekitCloudAgent$AgentSecret getSecrets(int i) {
        return this.secrets_.get(i);
    }

    public AgentSecretOrBuilder getSecretsOrBuilder(int i) {
        return this.secrets_.get(i);
    }

    private void ensureSecretsIsMutable() {
        ProtobufList<LivekitCloudAgent$AgentSecret> secrets = this.secrets_;
        if (!secrets.isModifiable()) {
            this.secrets_ = GeneratedMessageLite.mutableCopy(secrets);
        }
    }

    private void setSecrets(int i, LivekitCloudAgent$AgentSecret secret) {
        secret.getClass();
        ensureSecretsIsMutable();
        this.secrets_.set(i, secret);
    }

    private void addSecrets(LivekitCloudAgent$AgentSecret secret) {
        secret.getClass();
        ensureSecretsIsMutable();
        this.secrets_.add(secret);
    }

    private void addSecrets(int i, LivekitCloudAgent$AgentSecret secret) {
        secret.getClass();
        ensureSecretsIsMutable();
        this.secrets_.add(i, secret);
    }

    private void addAllSecrets(Iterable<? extends LivekitCloudAgent$AgentSecret> iterable) {
        ensureSecretsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.secrets_);
    }

    private void clearSecrets() {
        this.secrets_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeSecrets(int i) {
        ensureSecretsIsMutable();
        this.secrets_.remove(i);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitCloudAgent$UpdateAgentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static UpdateAgentRequestBuilder newBuilder() {
        return (UpdateAgentRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UpdateAgentRequestBuilder newBuilder(LivekitCloudAgent$UpdateAgentRequest prototype) {
        return (UpdateAgentRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\u0002\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u0208\u0006\u021a\u0007\u001b", new Object[]{"agentId_", "agentName_", "replicas_", "maxReplicas_", "cpuReq_", "regions_", "secrets_", LivekitCloudAgent$AgentSecret.class});
            case 3:
                return new LivekitCloudAgent$UpdateAgentRequest();
            case 4:
                return new UpdateAgentRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<LivekitCloudAgent$UpdateAgentRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitCloudAgent$UpdateAgentRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitCloudAgent$UpdateAgentRequest.class, DEFAULT_INSTANCE);
    }

    public static LivekitCloudAgent$UpdateAgentRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LivekitCloudAgent$UpdateAgentRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
